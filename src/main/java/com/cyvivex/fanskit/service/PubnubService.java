/*
 * Bound service that loads the notification categories of the current event and manages live
 * channel subscriptions on their feeds. Each time EventManager reports an event, it drops all
 * channels, clears ready and starts task 0, which createTask turns into CategoriesLoadTask with
 * the event id from getTaskArgs. When that task succeeds, the category map is stored, ready is
 * set, and queued ReadyListeners are called and dropped. channelSubscribers groups listeners per
 * channel, so one facade subscription serves every category on that channel.
 */
package com.cyvivex.fanskit.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Feed;
import com.cyvivex.fanskit.tasks.ApiFacade;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.TaskRecoveryManager;
import com.cyvivex.fanskit.tasks.subscription.CategorySubscription;
import com.cyvivex.fanskit.tasks.subscription.ChannelSubscribers;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PubnubService extends Service implements TaskRecoveryManager.TaskSource, EventManager.EventChangeListener
{
    private IBinder binder;
    /**
     * Null until the first load finishes. On an event change the previous event's map stays
     * readable until the new load replaces it.
     */
    private Map<CategoryKey, Category[]> categoriesByKey;
    /**
     * Keyed by channel name. An entry exists only while it holds a subscription, since unsubscribe
     * removes empty entries and unsubscribeAll clears the map.
     */
    private Map<String, ChannelSubscribers> channelSubscribers;
    private int eventId;
    private ApiFacade apiFacade;
    private List<ReadyListener> pendingListeners;
    /**
     * False until a category load succeeds; while false, addReadyListener queues instead of
     * calling back.
     */
    private boolean ready;
    private TaskRecoveryManager taskRunner;

    @Override
    public void onEventChanged( Event event )
    {
        // drop every channel of the previous event, then reload the categories for the new one
        unsubscribeAll();
        ready = false;
        // Set before startTask so that getTaskArgs(0) hands the new id to the load.
        eventId = event.getId();
        taskRunner.startTask( 0 );
    }

    /**
     * A category with several feeds joins each of their channels. The first subscriber on a
     * channel creates its entry and passes it to the facade's subscribe. The same subscription is
     * never added to a channel twice.
     */
    public void subscribe( Category category, MessageListener listener ) throws PubnubException
    {
        CategorySubscription subscription = new CategorySubscription( category, listener );
        subscription.setOwner( this );
        Feed[] feeds;
        int count = ( feeds = category.getFeeds() ).length;

        for ( int i = 0; i < count; ++i )
        {
            Feed feed = feeds[i];
            String channel = feed.getChannel();
            ChannelSubscribers subscribers = channelSubscribers.get( channel );
            // Example: a category with feeds on channels a and b, where a is already joined, calls
            // apiFacade.subscribe only for b and adds the subscription to both entries.
            if ( subscribers == null )
            {
                subscribers = new ChannelSubscribers();
                apiFacade.subscribe( channel, subscribers );
                channelSubscribers.put( channel, subscribers );
            }

            if ( !subscribers.hasSubscription( subscription ) )
            {
                subscribers.addSubscription( subscription );
            }
        }

    }

    /**
     * A listener added twice while not ready is queued twice and called twice.
     */
    public void addReadyListener( PubnubService.ReadyListener readyListener )
    {
        if ( ready )
        {
            readyListener.onReady();
        }
        else
        {
            pendingListeners.add( readyListener );
        }

    }

    /**
     * Returns null before the first load finishes or when the map has no entry for the key.
     */
    public Category[] getCategories( CategoryKey key )
    {
        return categoriesByKey != null ? categoriesByKey.get( key ) : null;
    }

    /**
     * Finds the stored subscription through a new CategorySubscription built from the same
     * category and listener; whatever removeSubscription returns is cancelled. Channels never
     * joined are skipped.
     */
    public void unsubscribe( Category category, MessageListener listener )
    {
        CategorySubscription subscription = new CategorySubscription( category, listener );
        Feed[] feeds;
        int count = ( feeds = category.getFeeds() ).length;

        for ( int i = 0; i < count; ++i )
        {
            Feed feed = feeds[i];
            String channel = feed.getChannel();
            ChannelSubscribers subscribers = channelSubscribers.get( channel );
            if ( subscribers != null )
            {
                subscription = ( CategorySubscription ) subscribers.removeSubscription( subscription );
                if ( subscription != null )
                {
                    subscription.cancel();
                }

                // a channel without subscribers is left
                if ( subscribers.isEmpty() )
                {
                    apiFacade.unsubscribe( channel );
                    channelSubscribers.remove( channel );
                }
            }
        }

    }

    /**
     * Affects only listeners still queued; onLoaded has already removed those it called.
     */
    public void removeReadyListener( PubnubService.ReadyListener readyListener )
    {
        pendingListeners.remove( readyListener );
    }

    @Override
    public ApiTask<?, ?, ?> createTask( int id )
    {
        // Only id 0 yields a task; any other id gives null.
        PubnubService.CategoriesLoadTask categoriesLoadTask = null;
        switch ( id )
        {
            case 0 :
                categoriesLoadTask = new PubnubService.CategoriesLoadTask();
                break;
            default :
                break;
        }

        return categoriesLoadTask;
    }

    @Override
    public Object[] getTaskArgs( int id )
    {
        Object taskArgs = null;
        // Example: id 0 falls through to the default return and yields a one-element Integer array
        // such as [42] for event 42.
        switch ( id )
        {
            case 0 :
                taskArgs = new Integer[] { eventId };
            default :
                return ( Object[] ) taskArgs;
        }
    }

    @Override
    public IBinder onBind( Intent intent )
    {
        return binder;
    }

    /**
     * The collections, apiFacade and taskRunner must exist before onEventChanged is called for
     * the current event. The service registers with EventManager only after that first call, so it
     * is not triggered twice for the same event.
     */
    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.v( getString( FanskitResourceIds.StringIds.fe_app_name ), "Pubnub service created" );
        binder = new PubnubService.PubnubBinder( this );
        pendingListeners = new ArrayList<>();
        channelSubscribers = new HashMap<>();
        // The cast requires the application object to be a FansApplication.
        apiFacade = ( ( FansApplication ) getApplication() ).getFansKit().getApiFacade();
        taskRunner = new TaskRecoveryManager( this, null );
        ready = false;
        EventManager manager = EventManager.getInstance();
        Event currentEvent = manager.getCurrentEvent();
        if ( currentEvent != null )
        {
            onEventChanged( currentEvent );
        }

        manager.addListener( this );
    }

    @Override
    public void onDestroy()
    {
        Log.v( getString( FanskitResourceIds.StringIds.fe_app_name ), "Pubnub service destroyed" );
        // Unregistering first keeps event changes from reaching a service that is being torn down.
        EventManager.getInstance().removeListener( this );
        unsubscribeAll();
        super.onDestroy();
    }

    /**
     * The cast holds because subscribe stores only CategorySubscription objects. The map is
     * cleared after the loop instead of being changed during key iteration, which would throw
     * ConcurrentModificationException.
     */
    private void unsubscribeAll()
    {
        Iterator<String> i = channelSubscribers.keySet().iterator();

        while ( i.hasNext() )
        {
            String channel = i.next();
            apiFacade.unsubscribe( channel );
            Iterator<MessageListener> k = channelSubscribers.get( channel ).getSubscribers().iterator();

            while ( k.hasNext() )
            {
                MessageListener listener = k.next();
                ( ( CategorySubscription ) listener ).cancel();
            }
        }

        channelSubscribers.clear();
    }

    /**
     * Loads the category map for one event id, received as the single task argument.
     */
    private class CategoriesLoadTask extends ApiTask<Integer, Void, Void>
    {
        @Override
        protected Context getContext()
        {
            return PubnubService.this;
        }

        protected Void loadCategories( Integer... eventId )
        {
            // Writes the service's field directly; eventId[0] is the value that getTaskArgs(0)
            // supplied.
            categoriesByKey = apiFacade.getCategories( eventId[0].intValue() );
            return null;
        }

        @Override
        protected void onSuccess( Void result )
        {
            onLoaded( result );
        }

        protected void onLoaded( Void result )
        {
            // Set before the callbacks, so a listener that calls addReadyListener is answered at
            // once instead of being added to the list during this iteration.
            ready = true;
            Iterator iterator = pendingListeners.iterator();

            // notify and forget every listener that waited for the categories
            while ( iterator.hasNext() )
            {
                ReadyListener listener = ( ReadyListener ) iterator.next();
                listener.onReady();
                iterator.remove();
            }

        }

        @Override
        protected Void runInBackground( Integer ... eventId )
        {
            return loadCategories( eventId );
        }
    }

    public static class PubnubBinder extends Binder
    {
        private PubnubService service;

        /**
         * Private, so the binder is only created by the service in onCreate.
         */
        private PubnubBinder( PubnubService service )
        {
            this.service = service;
        }

        public PubnubService getService()
        {
            return service;
        }
    }

    /**
     * Called once categories for the current event are available, either at once from
     * addReadyListener or later from onLoaded.
     */
    public interface ReadyListener
    {
        void onReady();
    }
}
