/*
 * Supplies grid cells that pair a caption with a drawable, taking item n from position n of two
 * parallel lists. Tapping a cell opens text_Set_Photo_Section with that position's drawable id and
 * caption as extras.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class text_Custom_Adapter extends BaseAdapter {
 
 
ArrayList<String> ActorList;
ArrayList<Integer> ActorImages;
Context context;
 
public class Holder
{
TextView tv;
ImageView img;
 
}
 
/**
 * Each adapter keeps its own inflater, so none holds on to an earlier activity.
 */
private LayoutInflater inflater = null;
 
/**
 * The image list must hold at least as many entries as the caption list, since getCount counts
 * captions and getView indexes both lists.
 */
public text_Custom_Adapter( MainActivity activity, ArrayList<String> alist,
ArrayList<Integer> aimages) {
ActorList=alist;
context = activity;
ActorImages = aimages;
inflater = (LayoutInflater) context
.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 
}
 
@Override
public int getCount() {
return ActorList.size();
}
 
@Override
public Object getItem(int position) {
// Returns the position itself rather than the caption.
return position;
}
 
@Override
public long getItemId(int position) {
return position;
}
 
@Override
public View getView(final int position, View view, ViewGroup parent) {
Holder holder=new Holder();
View rowView;
 
// A new row is inflated on every call and the view passed in is not reused, so each Holder lives
// for one row only.
rowView = inflater.inflate(R.layout.text_single_grid_item, null);
holder.tv=(TextView) rowView.findViewById(R.id.textView1);
holder.img=(ImageView) rowView.findViewById(R.id.imageView1);
 
holder.tv.setText(ActorList.get(position));
holder.img.setImageResource(ActorImages.get(position));
 
rowView.setOnClickListener(new View.OnClickListener() {
 
@Override
public void onClick(View view) {
// The toast shows the raw resource id number, not the caption.
Toast.makeText(context, "You Clicked "+ActorImages.get(position), Toast.LENGTH_LONG).show();
Intent intent = new Intent(context,text_Set_Photo_Section.class);
intent.putExtra("Actor_Image", ActorImages.get(position));
intent.putExtra("Actor_Text", ActorList.get(position));
context.startActivity(intent);
}
}); 
return rowView;
}
 
}
