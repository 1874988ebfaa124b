/*
 * Wraps the private "App_pref" SharedPreferences file with one setter and one getter per caption
 * setting, top and bottom each having border color, text color, font style, text size, border size
 * and position. Every value is stored as a string under its own key, so callers must parse numbers
 * and colors themselves. Each setter opens a fresh editor, puts one key and commits it at once,
 * and each getter returns an empty string for a key never written.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Context;
import android.content.SharedPreferences;

public class text_Store_Pref {
	
	/**
	 * Instances built on any Context in the process read and write the same file, since
	 * getSharedPreferences returns one shared object per name.
	 */
	SharedPreferences pref_master;
	/**
	 * Replaced by open_editor before every put, so no pending edit carries over between setters.
	 */
	SharedPreferences.Editor editor_pref_master;
	Context c;
	
	public text_Store_Pref(Context c){
		this.c=c;
		// default sharedpreferences;
		// name of the pref
		pref_master=c.getSharedPreferences("App_pref", Context.MODE_PRIVATE);
	}
	
	public void open_editor(){
		editor_pref_master=pref_master.edit();
	}
	
	public void set_top_text_border_color(String brdr_color){		
		open_editor();		
		editor_pref_master.putString("border_color_top", brdr_color); 
		// commit writes to disk synchronously on the calling thread and returns whether it
		// succeeded, so a following get sees the value at once.
		editor_pref_master.commit();
	}
	
	public String get_top_text_border_color(){
		// An unset or blanked key returns "", which Color.parseColor rejects with
		// IllegalArgumentException.
		return pref_master.getString("border_color_top","");
	}
	
	public void set_bottom_text_border_color(String brdr_color){		
		open_editor();		
		editor_pref_master.putString("border_color_bottom", brdr_color); 
		editor_pref_master.commit();
	}
	
	public String get_bottom_text_border_color(){
		return pref_master.getString("border_color_bottom","");
	}
	
	public void set_top_text_color(String txt_c){		
		open_editor();		
		editor_pref_master.putString("text_color_top", txt_c); 
		editor_pref_master.commit();
	}
	
	public String get_top_text_color(){
		return pref_master.getString("text_color_top","");
	}
	
	public void set_bottom_text_color(String txt_c){		
		open_editor();		
		editor_pref_master.putString("text_color_bottom", txt_c); 
		editor_pref_master.commit();
	}
	
	public String get_bottom_text_color(){
		return pref_master.getString("text_color_bottom","");
	}
	
	public void set_top_style(String style){		
		open_editor();		
		editor_pref_master.putString("style_top", style); 
		editor_pref_master.commit();
	}
	
	public String get_top_style(){
		return pref_master.getString("style_top","");
	}
	
	public void set_bottom_style(String style){		
		open_editor();		
		editor_pref_master.putString("style_bottom", style); 
		editor_pref_master.commit();
	}
	
	public String get_bottom_style(){
		return pref_master.getString("style_bottom","");
	}
	
	public void set_top_text_size(String text_size){		
		open_editor();		
		editor_pref_master.putString("text_size_top", text_size); 
		editor_pref_master.commit();
	}
	
	public String get_top_text_size(){
		// Sizes come back as strings such as "25", and the caller turns them into numbers.
		return pref_master.getString("text_size_top","");
	}
	
	public void set_bottom_text_size(String text_size){		
		open_editor();		
		editor_pref_master.putString("text_size_bottom", text_size); 
		editor_pref_master.commit();
	}
	
	public String get_bottom_text_size(){
		return pref_master.getString("text_size_bottom","");
	}
	
	public void set_top_border_size(String border_size){		
		open_editor();		
		editor_pref_master.putString("border_size_top", border_size); 
		editor_pref_master.commit();
	}
	
	public String get_top_border_size(){
		return pref_master.getString("border_size_top","");
	}
	
	public void set_bottom_border_size(String border_size){		
		open_editor();		
		editor_pref_master.putString("border_size_bottom", border_size); 
		editor_pref_master.commit();
	}
	
	public String get_bottom_border_size(){
		return pref_master.getString("border_size_bottom","");
	}
	
	/**
	 * Positions are stored like the other values, as strings such as "0".
	 */
	public void set_top_pos(String top_pos){		
		open_editor();		
		editor_pref_master.putString("top_position", top_pos); 
		editor_pref_master.commit();
	}
	
	public String get_top_pos(){
		return pref_master.getString("top_position","");
	}
	
	public void set_bottom_pos(String bot_pos){		
		open_editor();		
		editor_pref_master.putString("bottom_position", bot_pos); 
		editor_pref_master.commit();
	}
	
	public String get_bottom_pos(){
		return pref_master.getString("bottom_position","");
	}
}
