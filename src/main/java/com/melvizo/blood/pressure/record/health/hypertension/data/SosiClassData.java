/*
 * Holds one blood pressure reading as public string fields with a numeric id. The constructor sets
 * every field except icon, which stays null.
 */
package com.melvizo.blood.pressure.record.health.hypertension.data;

public class SosiClassData {

    public int BP_id_inc;
    public String DateCol;
    public String TimeCol;
    public String SystolicCol;
    public String DiastolicCol;
    public  String PulseCol;
    public String icon;



    public SosiClassData( int BP_id_incc, String DateColl,String TimeColl, String SystolicColl, String DiastolicColl, String PulseColl )
    {
        BP_id_inc =  BP_id_incc;
        DateCol=DateColl;
        TimeCol=TimeColl;
        SystolicCol=SystolicColl;
        DiastolicCol=DiastolicColl;
        PulseCol=PulseColl;


    }

}
