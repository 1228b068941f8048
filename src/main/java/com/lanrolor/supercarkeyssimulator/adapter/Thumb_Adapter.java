/*
 * Shows a grid or list of thumbnail images from the app's assets and opens a per-item key screen
 * when one is tapped. The `path` list drives everything: its size is the item count, each entry is
 * appended to the assets thumbs folder for Glide to load, and the same entry is passed as the
 * "name" extra to the started activity. `getView` also sizes each card from the screen's pixel
 * metrics, and each tap goes through `nextActivity` with the item's position.
 */
package com.lanrolor.supercarkeyssimulator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lanrolor.supercarkeyssimulator.MENL_Key10Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key11Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key12Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key13Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key14Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key15Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key16Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key17Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key1Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key2Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key3Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key4Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key5Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key6Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key7Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key8Activity;
import com.lanrolor.supercarkeyssimulator.MENL_Key9Activity;
import com.lanrolor.supercarkeyssimulator.R;

import java.util.ArrayList;

public class Thumb_Adapter extends BaseAdapter {

    /**
     * Static, so each new adapter replaces it with an inflater from its own activity.
     */
    private static LayoutInflater inflater = null;
    private Activity activity;
    ArrayList<String> name = new ArrayList<>();
    ArrayList<String> path = new ArrayList<>();

    String root_thumb_path;

    public Thumb_Adapter(Activity act, ArrayList<String> name, ArrayList<String> path) {
        activity = act;
        this.name = name;
        this.path = path;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        root_thumb_path = "file:///android_asset/thumbs/";
    }

    @Override
    public int getCount() {
        return path.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, autoboxed to an Integer, rather than the list element.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        View vi = view;
        // Reuses a recycled row when one is offered; only a fresh one is inflated.
        if (view == null)
            vi = inflater.inflate(R.layout.menl_adapter_thumb, null);

        CardView root_lyt = vi.findViewById(R.id.root_lyt);
        ImageView thumb_imv = vi.findViewById(R.id.image_view);
        Glide.with(activity).load(root_thumb_path+ path.get(i)).into(thumb_imv);
        // The listener is replaced on every bind with the current position captured, so a recycled
        // view always navigates for the item it now shows.
        thumb_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivity(i);
            }
        });

        // With integer division this holds only for widths of 1080 to 1082 pixels, giving a fixed
        // 446 by 446 card; for example, 1080*446/1080 is 446.
        if(activity.getResources().getDisplayMetrics().widthPixels*446/1080==446){
            RelativeLayout.LayoutParams params_root = new RelativeLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels*446/1080,446);
            params_root.addRule(RelativeLayout.CENTER_IN_PARENT);
            root_lyt.setLayoutParams(params_root);
        }
        else if(activity.getResources().getDisplayMetrics().heightPixels>1280){
            RelativeLayout.LayoutParams params_root = new RelativeLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels*446/1080,(activity.getResources().getDisplayMetrics().heightPixels-60)*446/1920);
            params_root.addRule(RelativeLayout.CENTER_IN_PARENT);
            root_lyt.setLayoutParams(params_root);
        }
        else{
            RelativeLayout.LayoutParams params_root = new RelativeLayout.LayoutParams(activity.getResources().getDisplayMetrics().widthPixels*446/1080,activity.getResources().getDisplayMetrics().heightPixels*446/1920);
            params_root.addRule(RelativeLayout.CENTER_IN_PARENT);
            root_lyt.setLayoutParams(params_root);
        }

        return vi;
    }


    /**
     * Maps positions 0 to 16 onto the seventeen numbered key activities in order. The position
     * must still be below `path.size()`, because the extra is read from that list.
     */
    public void nextActivity(int i) {
        Intent nextActivity;

        switch (i) {

            case 0:
                nextActivity = new Intent(activity, MENL_Key1Activity.class);
                break;
            case 1:
                nextActivity = new Intent(activity, MENL_Key2Activity.class);
                break;
            case 2:
                nextActivity = new Intent(activity, MENL_Key3Activity.class);
                break;
            case 3:
                nextActivity = new Intent(activity, MENL_Key4Activity.class);
                break;
            case 4:
                nextActivity = new Intent(activity, MENL_Key5Activity.class);
                break;
            case 5:
                nextActivity = new Intent(activity, MENL_Key6Activity.class);
                break;
            case 6:
                nextActivity = new Intent(activity, MENL_Key7Activity.class);
                break;
            case 7:
                nextActivity = new Intent(activity, MENL_Key8Activity.class);
                break;
            case 8:
                nextActivity = new Intent(activity, MENL_Key9Activity.class);
                break;

            case 9:
                nextActivity = new Intent(activity, MENL_Key10Activity.class);
                break;
            case 10:
                nextActivity = new Intent(activity, MENL_Key11Activity.class);
                break;
            case 11:
                nextActivity = new Intent(activity, MENL_Key12Activity.class);
                break;
            case 12:
                nextActivity = new Intent(activity, MENL_Key13Activity.class);
                break;
            case 13:
                nextActivity = new Intent(activity, MENL_Key14Activity.class);
                break;
            case 14:
                nextActivity = new Intent(activity, MENL_Key15Activity.class);
                break;
            case 15:
                nextActivity = new Intent(activity, MENL_Key16Activity.class);
                break;
            case 16:
                nextActivity = new Intent(activity, MENL_Key17Activity.class);
                break;

            // Any position outside 0 to 16 opens the first key activity.
            default:
                nextActivity = new Intent(activity, MENL_Key1Activity.class);
                break;
        }
        // The extra under "name" carries the thumbnail path entry for this position, not the
        // matching element of the name list.
        nextActivity.putExtra("name", path.get(i));
        activity.startActivity(nextActivity);
    }
}
