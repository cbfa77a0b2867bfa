/*
 * Shows Pharmacy entries in a RecyclerView, one inflated row per entry with its text in one
 * TextView. Row clicks go to a listener held in a static field, and addItem/deleteItem edit the
 * backing list in place and notify the single changed position.
 */
package belnevik.nobetciank.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import belnevik.nobetciank.R;
import belnevik.nobetciank.model.Pharmacy;

public class PharmacyRecyclerViewAdapter extends RecyclerView.Adapter<PharmacyRecyclerViewAdapter.DataObjectHolder> {

    private ArrayList<Pharmacy> mDataset;
    /**
     * Static, so the last listener set through any adapter instance serves rows of every instance,
     * and it must be set before a row is clicked.
     */
    private static MyClickListener myClickListener;
    private Context context;

    public void setOnItemClickListener(MyClickListener myClickListener) {
        PharmacyRecyclerViewAdapter.myClickListener = myClickListener;
    }

    public static class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewPharmacyAllText;

        public DataObjectHolder(View itemView) {
            super(itemView);
            textViewPharmacyAllText = itemView.findViewById(R.id.textViewPharmacyAllText);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is RecyclerView.NO_POSITION (-1) if the row's data changed before the
            // next layout.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public PharmacyRecyclerViewAdapter(Context context, ArrayList<Pharmacy> myDataset) {
        this.context = context;
        // Keeps the caller's list itself, so the caller and addItem/deleteItem change the same
        // list.
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_pharmacy, parent, false);

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.textViewPharmacyAllText.setText(mDataset.get(position).getAllText());
    }

    public void addItem(Pharmacy dataObj, int index) {
        // index must be from 0 to size inclusive, so inserting at 2 in a 5-item list moves items
        // 2-4 to 3-5.
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);
    }
}
