package com.mellevel.bipolite.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.mellevel.bipolite.widget.clock.AlarmJobIntentService;
import com.mellevel.bipolite.widget.clock.AlarmService;

/**
 * The clock reminder alarm that BaseActivity.setClock schedules (action "time"): it starts the
 * roster fetch that plans the next clock-in and clock-out reminders, as a job from Android O on
 * (background services may not be started there), as AlarmService before.
 */
public class AlarmTimereceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"time".equals(intent.getAction())) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AlarmJobIntentService.enqueueWork(context, new Intent(context, AlarmJobIntentService.class));
        } else {
            context.startService(new Intent(context, AlarmService.class));
        }
    }
}
