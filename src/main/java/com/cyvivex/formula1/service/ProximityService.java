/*
 * Runs a chain of tasks that loads the current event when needed, then that event's positioning
 * devices, then its promotions, and only then starts the region callbacks; each loader's onSuccess
 * starts the next step. Region reports are grouped in rounds. A region that is newly reported is
 * matched to a device by UID and logged, and an ordered broadcast is sent for each linked
 * promotion. The service's own notificationReceiver turns that broadcast into a system
 * notification. When a round closes, regions that were not reported are logged as exits, and the
 * next round is posted after a fixed interval.
 */
package com.cyvivex.formula1.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.service.BaseService;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.NotificationUtils;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.model.proximity.PositioningDevice;
import com.cyvivex.formula1.model.proximity.PositioningPromotion;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ProximityService extends BaseService implements com.c.a.b_2
{
    /**
     * Ids given to runTask; createTask maps each one to its loader and getTaskArgs maps it to its
     * arguments.
     */
    private static final int TASK_LOAD_DEVICES = 0;
    private static final int TASK_LOAD_EVENT = 1;
    private static final int TASK_LOAD_PROMOTIONS = 2;

    private Handler handler;
    private com.c.a.c_2 beaconManager;
    /**
     * Regions reported and not yet counted as exited; a region in here is not announced again
     * until it drops out.
     */
    private Collection<com.c.a.a_2> enteredRegions;
    /**
     * Regions reported during the current round. Code 1 in a(int) clears it, and it may hold
     * duplicates, which removeAll in processExitedRegions tolerates.
     */
    private Collection<com.c.a.a_2> currentRegions;
    /**
     * Delay before the next round, set in startScanning to 2 * 60 * 1000 = 120000 ms.
     */
    private long scanIntervalMillis;

    /**
     * Fixed-size lists from Arrays.asList, set by the loaders and null until loaded. Scanning
     * starts only after both are set, so the lookup methods can iterate them.
     */
    private List<PositioningDevice> devices;
    private List<PositioningPromotion> promotions;

    /**
     * Turns the broadcast built by sendPromotionNotification into a system notification, reading
     * the same three extras; the promotion id serves as the notification id.
     */
    private BroadcastReceiver notificationReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive ( Context context, Intent intent )
        {
            Bundle intentExtras = intent.getExtras();
            String message = intentExtras.getString( "notification-text" );
            Action action = intentExtras.getParcelable( "notification-action" );
            int notificationId = intentExtras.getInt( "notification-id" );

            NotificationManager manager = (NotificationManager) getSystemService( NOTIFICATION_SERVICE );
            Notification.Builder builder = new Notification.Builder(ProximityService.this).setAutoCancel( true )
                            .setSmallIcon( R.mipmap.ic_launcher )
                            .setContentTitle( getString( R.string.app_name ) );
            builder.setContentText( message );

            // Only a message with an action gets a tap target, built by the kit's in-venue
            // activity intent factory.
            if ( action != null )
            {
                Intent startActivityIntent = ((FansApplication) getApplication()).getFansKit()
                                .createStartInVenueActivityIntent( ProximityService.this, action );

                // Using the notification id as the request code gives each promotion its own
                // PendingIntent; FLAG_UPDATE_CURRENT refreshes its extras when the same promotion
                // fires again.
                PendingIntent pendingIntent = PendingIntent.getActivity( ProximityService.this, notificationId, startActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT );
                builder.setContentIntent( pendingIntent );
            }

            Notification notification = NotificationUtils.buildNotification( builder );

            manager.notify( notificationId, notification );
        }
    };

    /**
     * Starts the service only when isBluetoothEnabled passes; otherwise the call does nothing.
     */
    public static void startIfSupported ( Context context )
    {
        if ( isBluetoothEnabled( context ) )
        {
            Intent intent = new Intent( context, ProximityService.class );
            context.startService( intent );
        }
    }

    public static void stop ( Context context )
    {
        Intent intent = new Intent( context, ProximityService.class );
        context.stopService( intent );
    }

    @Override
    public ApiTask<?, ?, ?> createTask ( int taskId )
    {
        ApiTask<?, ?, ?> task = null;
        switch ( taskId )
        {
            case TASK_LOAD_DEVICES:
            {
                task = new DeviceLoader();
                break;
            }
            case TASK_LOAD_PROMOTIONS:
            {
                task = new PromotionLoader();
                break;
            }
            case TASK_LOAD_EVENT:
            {
                task = new EventLoader();
                break;
            }
        }
        return task;
    }

    /**
     * The device and promotion loads both take the current event's id as their one Integer
     * argument, read from EventManager when the args are requested; the event load gets null.
     */
    @Override
    public Object[] getTaskArgs ( int taskId )
    {
        Object[] args = null;
        switch ( taskId )
        {
            case TASK_LOAD_DEVICES:
            case TASK_LOAD_PROMOTIONS:
            {
                args = new Integer[] { EventManager.getInstance().getCurrentEvent().getId() };
                break;
            }
        }
        return args;
    }

    /**
     * True only when the device declares both classic and low-energy Bluetooth and a default
     * adapter exists and is switched on.
     */
    private static boolean isBluetoothEnabled ( Context context )
    {
        boolean bluetoothEnabled = false;
        PackageManager packageManager = context.getPackageManager();
        if ( packageManager.hasSystemFeature( PackageManager.FEATURE_BLUETOOTH ) &&
             packageManager.hasSystemFeature( PackageManager.FEATURE_BLUETOOTH_LE ) )
        {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if ( bluetoothAdapter != null && bluetoothAdapter.isEnabled() )
            {
                bluetoothEnabled = true;
            }
        }
        return bluetoothEnabled;
    }

    /**
     * Called from PromotionLoader.onSuccess once devices and promotions are stored. Both
     * collections are created before the final beaconManager.a() call because c and a(int)
     * dereference them. A repeated start command reruns the chain and replaces both collections
     * with empty ones.
     */
    private void startScanning ()
    {
        scanIntervalMillis = 2 * 60 * 1000L;

        beaconManager = com.c.a.c_2.a( (Context) this );
        com.c.a.c_2.b( this );
        beaconManager.a( (com.c.a.b_2) this );

        enteredRegions = new ArrayList<>();
        currentRegions = new ArrayList<>();

        beaconManager.a();
    }

    @Override
    public void onCreate ()
    {
        super.onCreate();
        handler = new Handler( Looper.getMainLooper() );
        ((FansApplication) getApplication()).getFansKit()
                        .registerNotificationReceiver( notificationReceiver, ".FansMainActivity.NOTIFICATION", 0 );
    }

    @Override
    public void onDestroy ()
    {
        ((FansApplication) getApplication()).getFansKit().unregisterNotificationReceiver( notificationReceiver );
        // Drops the queued next scan and the scan listener, so no round reaches this service again.
        handler.removeCallbacksAndMessages( null );
        // beaconManager stays null when scanning never began, for example after the event load
        // ends in stopSelf.
        if ( beaconManager != null )
        {
            beaconManager.a( (com.c.a.b_2) null );
        }

        super.onDestroy();
    }

    @Override
    public int onStartCommand ( Intent intent, int flags, int startId )
    {
        // A current event with a positive id skips the event fetch; each start command reruns the
        // whole chain.
        Event event = EventManager.getInstance().getCurrentEvent();
        if ( event != null && event.getId() > 0 )
        {
            runTask( TASK_LOAD_DEVICES );
        }
        else
        {
            runTask( TASK_LOAD_EVENT );
        }
        return START_STICKY;
    }

    /**
     * Sends nothing for a null promotion or a promotion without a message. The action suffix
     * matches the one used when registering notificationReceiver, and the ordered send delivers to
     * receivers one at a time.
     */
    private void sendPromotionNotification ( PositioningPromotion promotion )
    {
        if ( promotion != null )
        {
            Message message = promotion.getNotificationMessage();
            if ( message != null )
            {
                Intent broadcast = new Intent( getPackageName() + ".FansMainActivity.NOTIFICATION" );
                broadcast.putExtra( "notification-text", message.getText() );
                broadcast.putExtra( "notification-action", message.getAction() );
                broadcast.putExtra( "notification-id", promotion.getId() );
                sendOrderedBroadcast( broadcast, null );
            }
        }
    }

    /**
     * Every report adds the region to the current round, but only the first report since it last
     * exited triggers onRegionEntered. Example: R reported in round 1 is announced; reported in
     * round 2 it is not; missing in round 3 it is logged as exited; reported in round 4 it is
     * announced again.
     */
    @Override
    public void c ( com.c.a.a_2 region )
    {
        if ( !enteredRegions.contains( region ) )
        {
            enteredRegions.add( region );
            onRegionEntered( region );
        }
        currentRegions.add( region );
    }

    @Override
    public void a ( com.c.a.a_2 region )
    {
    }

    @Override
    public void b ( com.c.a.a_2 region )
    {
    }

    /**
     * Code 1 starts a fresh round by clearing currentRegions, codes 2 and 3 close the round, and
     * any other code is ignored.
     */
    @Override
    public void a ( int i )
    {
        switch ( i )
        {
            case 1:
            {
                currentRegions.clear();
                break;
            }
            case 2:
            case 3:
            {
                processExitedRegions();
                break;
            }
        }
    }

    // Regions not seen again since the last round count as exited; the next scan runs after the interval
    private void processExitedRegions ()
    {
        // Works on a copy so enteredRegions is not changed while it is iterated. Example: entered
        // {A, B} and current {B} give absent {A}; A's exit is logged and entered becomes {B}.
        List<com.c.a.a_2> absentRegions = new ArrayList<>();
        absentRegions.addAll( enteredRegions );
        absentRegions.removeAll( currentRegions );
        for ( com.c.a.a_2 region : absentRegions )
        {
            onRegionExited( region );
        }
        enteredRegions.removeAll( absentRegions );

        handler.postDelayed( new Runnable()
        {
            @Override
            public void run ()
            {
                beaconManager.a();
            }
        }, scanIntervalMillis );
    }

    /**
     * A region with no matching device is neither logged nor notified, yet it stays in
     * enteredRegions, so it is not checked again until it leaves.
     */
    private void onRegionEntered ( com.c.a.a_2 region )
    {
        PositioningDevice device = findDeviceForRegion( region );
        if ( device != null )
        {
            AnalyticsManager.logEvent( getString( R.string.f1_analytics_event_type_zone_enter ),
                                      region.c(),
                                      null );

            List<PositioningPromotion> promotions = findPromotionsForDevice( device );
            for ( PositioningPromotion promotion : promotions )
            {
                sendPromotionNotification( promotion );
            }
        }
    }

    private void onRegionExited ( com.c.a.a_2 region )
    {
        PositioningDevice device = findDeviceForRegion( region );
        if ( device != null )
        {
            AnalyticsManager.logEvent( getString( R.string.f1_analytics_event_type_zone_exit ),
                                      region.c(),
                                      null );
        }
    }

    /**
     * Collects every promotion whose device id list contains this device's id; a list that repeats
     * the id adds the promotion once per repeat. Returns an empty list when nothing matches.
     */
    private List<PositioningPromotion> findPromotionsForDevice ( PositioningDevice device )
    {
        List<PositioningPromotion> matchedPromotions = new ArrayList<>();
        for ( PositioningPromotion promotion : promotions )
        {
            int[] deviceIds = promotion.getPositioningIdDevices();
            for ( int deviceId : deviceIds )
            {
                if ( deviceId == device.getId() )
                {
                    matchedPromotions.add( promotion );
                }
            }
        }
        return matchedPromotions;
    }

    /**
     * Linear search for the first device whose non-null UID equals the value region.c() returns;
     * null when no device matches.
     */
    private PositioningDevice findDeviceForRegion ( com.c.a.a_2 region )
    {
        PositioningDevice matchedDevice = null;
        for ( PositioningDevice device : devices )
        {
            if ( device.getUid() != null && device.getUid().equals( region.c() ) )
            {
                matchedDevice = device;
                break;
            }
        }
        return matchedDevice;
    }

    /**
     * First load of the chain. runInBackground calls loadDevices with the event id from
     * getTaskArgs, and onSuccess stores the result and starts the promotion load.
     */
    private class DeviceLoader extends ApiTask<Integer, Void, PositioningDevice[]>
    {
        @Override
        protected Context getContext ()
        {
            return ProximityService.this;
        }

        protected PositioningDevice[] loadDevices ( Integer ... eventIds )
        {
            int eventId = eventIds[0];
            return ((Formula1DataSource) api).getPositioningDevices( eventId );
        }

        @Override
        protected void onSuccess ( PositioningDevice[] positioningDevices )
        {
            devices = Arrays.asList( positioningDevices );
            runTask( TASK_LOAD_PROMOTIONS );
        }

        @Override
        protected PositioningDevice[] runInBackground ( Integer ... args )
        {
            return loadDevices( args );
        }
    }

    /**
     * Last load of the chain. Its onSuccess stores the promotions and then calls startScanning, so
     * the region listener is registered only after both lists are stored.
     */
    private class PromotionLoader extends ApiTask<Integer, Void, PositioningPromotion[]>
    {
        @Override
        protected Context getContext ()
        {
            return ProximityService.this;
        }

        protected PositioningPromotion[] loadPromotions ( Integer ... eventIds )
        {
            int eventId = eventIds[0];
            return ((Formula1DataSource) api).getPositioningPromotions( eventId );
        }

        @Override
        protected void onSuccess ( PositioningPromotion[] positioningPromotions )
        {
            promotions = Arrays.asList( positioningPromotions );
            startScanning();
        }

        @Override
        protected PositioningPromotion[] runInBackground ( Integer ... args )
        {
            return loadPromotions( args );
        }
    }

    /**
     * Runs when no usable current event is known. A fetched event with a positive id starts the
     * device load; anything else stops the service.
     */
    private class EventLoader extends ApiTask<Void, Void, Event>
    {
        @Override
        protected Context getContext ()
        {
            return ProximityService.this;
        }

        protected Event loadEvent ( Void ... params )
        {
            return api.fetchEvent();
        }

        @Override
        protected void onSuccess ( Event event )
        {
            onEventLoaded( event );
        }

        protected void onEventLoaded ( Event event )
        {
            if ( event != null && event.getId() > 0 )
            {
                runTask( TASK_LOAD_DEVICES );
            }
            else
            {
                stopSelf();
            }
        }

        @Override
        protected Event runInBackground ( Void ... args )
        {
            return loadEvent( args );
        }
    }

}
