package com.melvizo.blood.pressure.record.health.hypertension.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import com.melvizo.blood.pressure.record.health.hypertension.R;
import com.melvizo.blood.pressure.record.health.hypertension.SosiMainActivity;

public class SosiSplash_Screen extends Activity {

    Thread th;
    static Intent mainIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sosiactivity_splash__screen);

        //Taking back to sosi second activity
        mainIntent = new Intent(this,SosiMainActivity.class);
        //creating an object of thread and performing the sleep function on the thread.

        th = new Thread(new Runnable() {
            @Override
            public void run() {
                // Sleeping on a separate thread keeps the main thread free to draw the splash
                // layout. onDestroy interrupts the sleep when the splash is left or recreated, and
                // the main screen is then not opened from here.
                try{
                    //This process is paused for 3000 milliseconds
                    Thread.sleep(3000);


                }
                catch(InterruptedException ex){
                    ex.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                finally {
                    if (!Thread.currentThread().isInterrupted()) {
                        //intent is hit for the second activity after the delay of 3 seconds
                        startActivity(mainIntent);
                        // Finishing removes the splash, so Back from the main screen does not
                        // return to it.
                        finish();
                    }
                }
            }
        });
        th.start(); //start the thread.
    }

    @Override
    protected void onDestroy() {
        th.interrupt();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.splash__screen, menu);
        // Returning true shows the inflated menu.
        return true;
    }
}
