/*
 * Binds a list of blood pressure readings to list rows, one row per SosiClassData. getView reuses
 * recycled row views through a ViewHolder stored as the view's tag. It parses the systolic and
 * diastolic strings to integers, picks a row icon by the pressure band they fall in, and copies
 * the text fields into the row. The band limits are set once in the constructor and read on every
 * getView call.
 */
package com.melvizo.blood.pressure.record.health.hypertension.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvizo.blood.pressure.record.health.hypertension.R;
import com.melvizo.blood.pressure.record.health.hypertension.data.SosiClassData;

import java.util.ArrayList;

public class SosiDataAdapter extends ArrayAdapter<SosiClassData> {
    private Context context;
    private ArrayList<SosiClassData> arrayList=new ArrayList<SosiClassData>();
     /**
      * Limits in mmHg: the high values open the green band, and the low values gate the band below
      * it.
      */
     private int goodSysLow,goodSysHigh,goodDiaLow,goodDiaHigh;
    SosiClassData[] data = null;

    // initialized before the constructor assigns goodDiaHigh, so it holds 0
    int diaLimit=goodDiaHigh;


    public SosiDataAdapter(Context context, int textViewResourceId, ArrayList<SosiClassData> arrayList) {
        super(context, textViewResourceId, arrayList);

       this.arrayList =arrayList;
       this.context = context;

        goodSysLow = 110;
        goodSysHigh = 130;
        goodDiaLow = 70;
        goodDiaHigh = 85;


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView was inflated by an earlier call and already carries its
        // ViewHolder tag, so the view lookups are skipped.
        View v = convertView;
        ViewHolder holder;
        String syss;
        String Diaa;


        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.sosiadapter, null);

            holder = new ViewHolder();

            holder.imgIcon = (ImageView) v.findViewById(R.id.imgIcon);
            holder.DateCol = (TextView) v.findViewById(R.id.dateCol);
            holder.TimeCol = (TextView) v.findViewById(R.id.timeCol);
            holder.SystolicCol = (TextView) v.findViewById(R.id.systolicCol);
            holder.DiastolicCol = (TextView) v.findViewById(R.id.diastolicCol);

            holder.PulseCol = (TextView) v.findViewById(R.id.pulseCol);

            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }


        syss = arrayList.get(position).SystolicCol;
        Diaa = arrayList.get(position).DiastolicCol;

        // Both strings must hold decimal integers, since Integer.parseInt throws
        // NumberFormatException on null or other text.
        int sys = Integer.parseInt(syss);
        int Dia = Integer.parseInt(Diaa);

        // pick the row icon from the systolic/diastolic range
        if (sys < 180 && Dia < 120)
        {
            // Bands are tested from highest down and the first match wins: 150 over 80 gets
            // yellow, and diastolic 95 fits both the yellow and green tests but gets yellow.
            if (sys>= 160&&sys<=179 || Dia>= 100&& Dia<=119)
            {
                holder.imgIcon.setBackgroundResource(R.drawable.sosiblue);
            } else if (sys>= 140&&sys<=159 || Dia>= 95&& Dia<=99){

                holder.imgIcon.setBackgroundResource(R.drawable.soisyelow);
            } else if (sys>= goodSysHigh&&sys<=139 || Dia>= goodDiaHigh&& Dia<=95)
            {

                holder.imgIcon.setBackgroundResource(R.drawable.soisgreen);


            } else if (sys>= goodSysLow && Dia>= goodDiaLow)
            {

                // Reached by, for example, 120 over 75, which misses the green test since 120 <
                // 130 and 75 < 85.
                if (Dia > diaLimit) {

                    holder.imgIcon.setBackgroundResource(R.drawable.soiswhite);

                }
            } else {

                // Readings with systolic under 110 or diastolic under 70 that fit no higher band,
                // such as 100 over 60, get this icon.
                holder.imgIcon.setBackgroundResource(R.drawable.soismujnda);

            }


        } else{

            // Reached when systolic is 180 or more or diastolic is 120 or more, for example 185
            // over 90.
            holder.imgIcon.setBackgroundResource(R.drawable.soisred);


        }


        // Null is replaced with an empty string so a recycled row does not keep the previous
        // reading's date.
        if ((arrayList.get(position).DateCol != null))
            holder.DateCol.setText(arrayList.get(position).DateCol);
        else
            holder.DateCol.setText("");


        if ((arrayList.get(position).TimeCol != null))
            holder.TimeCol.setText(arrayList.get(position).TimeCol);
        else
            holder.TimeCol.setText("");


        if ((arrayList.get(position).SystolicCol != null))
            holder.SystolicCol.setText(arrayList.get(position).SystolicCol);

        if ((arrayList.get(position).DiastolicCol != null))
            holder.DiastolicCol.setText(arrayList.get(position).DiastolicCol);


        if ((arrayList.get(position).PulseCol != null)) {
            holder.PulseCol.setText(arrayList.get(position).PulseCol);
        } else {
            holder.PulseCol.setText("");
        }


        return v;

    }

    /**
     * Holds a row's child views so findViewById runs only when the row is first inflated.
     */
    public static class ViewHolder {
        public TextView DateCol;
        public TextView TimeCol;
        public TextView SystolicCol;
        public TextView DiastolicCol;
        public TextView PulseCol;
        ImageView imgIcon;

    }


}
