/*
 * Feeds a searchable grid of text_Categories items, each shown as a name and a drawable, and opens
 * text_Set_Photo_Section with the tapped item's drawable id and name. Two lists are kept:
 * arraylist is a private copy of all items, made once in the constructor, and is what filtering
 * searches, while ct is what getCount, getItem and getView read. filter passes text to a
 * CustomFilter created on first use, whose result replaces ct and redraws the grid. Rows reuse
 * their view through a Holder stored as the view's tag, and each image is set through a small
 * AsyncTask.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public  class text_New_Adapter extends BaseAdapter implements Filterable {

    // Declare Variables
    Context mContext;
    /**
     * Holder is a field that each getView call overwrites; only the tag on each row keeps that
     * row's own holder.
     */
    Holder holder;
    private List<text_Categories> ct = null;
    private ArrayList<text_Categories> arraylist;
    private Filter mFilter;
    public class Holder
    {
        TextView tv;
        ImageView img;

    }

    private LayoutInflater inflater = null;

    public text_New_Adapter(Context context,ArrayList<text_Categories> img) {
        mContext = context;
        // ct is the caller's own list until the first filter result replaces it.
        this.ct = img;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because this is a copy, adding or removing items in the caller's list later does not
        // change what filtering searches.
        arraylist = new ArrayList<text_Categories>();
        arraylist.addAll(ct);

    }

    @Override
    public int getCount() {
        return ct.size();
    }

    @Override
    public Object getItem(int position) {
        return ct.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // On a reused row only the contents are replaced, so the inflated view and its child
        // lookups are kept.
        if(view==null){
            holder=new Holder();
            view= inflater.inflate(R.layout.text_single_grid_item, null);
            holder.tv=(TextView) view.findViewById(R.id.textView1);
            holder.img=(ImageView) view.findViewById(R.id.imageView1);
            view.setTag(holder);
        }
        else {
            holder=(Holder)view.getTag();
        }

        Log.i("image name...",""+ct.get(position).getName());
        Log.i("image id...",""+ct.get(position).getImage_id());
        holder.tv.setText(ct.get(position).getName());
        new Async_Image(holder.img,ct.get(position).getImage_id()).execute();

        // Listen for item click
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Log.i("image name...",""+ct.get(position).getName());
                Log.i("image id...",""+ct.get(position).getImage_id());
                Toast.makeText(mContext, "You Clicked "+ct.get(position).getImage_id(), Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mContext, text_Set_Photo_Section.class);
                intent.putExtra("Actor_Image", ct.get(position).getImage_id());
                intent.putExtra("Actor_Text", ct.get(position).getName());
                mContext.startActivity(intent);
            }
        });

        return view;
    }
    @Override
    public Filter getFilter() {
        // The filter is created on first use and then reused, so all requests go through one
        // Filter, which cancels earlier requests that have not run when a new one arrives.
        if (mFilter == null) {
            mFilter = new CustomFilter();
        }
        return mFilter;
    }


    private class CustomFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Filter runs this off the UI thread, so ct, which the UI reads, is left alone; an empty
            // or null constraint gives a copy of arraylist.
            // We implement here the filter logic
            if (constraint == null || constraint.length() == 0) {
                // No filter implemented we return all the list
                Log.i("inside if","Ok");
                filterResults.values = new ArrayList<text_Categories>(arraylist);
                filterResults.count = arraylist.size();
            }
            else {
                // We perform filtering operation
                Log.i("inside else","Ok");
                ArrayList<text_Categories> filteredList = new ArrayList<text_Categories>();
                for (text_Categories p : arraylist) {
                    String item = p.getName();
                    Log.i("item...",""+item);
                    // The match is case-sensitive and can fall anywhere in the name: "ab" matches
                    // "cab" but not "Ab".
                    if (item.contains(constraint)) {
                        Log.i("item...",""+item);
                        filteredList.add(p);
                    }
                }
                filterResults.values = filteredList;
                filterResults.count = filteredList.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // ct is swapped for the result list, a new list, not the caller's.
            ct = (List<text_Categories>) results.values;
            // Tells the grid to query getCount and getView again against the new ct.
            notifyDataSetChanged();

        }

    }

    /**
     * Returns at once; ct changes later on the UI thread, when publishResults runs.
     */
    public void filter(String characterText) {
        getFilter().filter(characterText);
    }

    class Async_Image extends AsyncTask<Object, String, String> {
        ImageView img;
        int iId;
        public Async_Image(ImageView img,int iId) {
            this.img=img;
            this.iId=iId;
        }
        @Override
        protected String doInBackground(Object... arg0) {
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // onPostExecute runs on the UI thread, where setting the view's image is allowed.
            img.setImageResource(iId);
        }
    }


}
