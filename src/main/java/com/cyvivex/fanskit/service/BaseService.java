/*
 * Service base that, on creation, builds a TaskRecoveryManager with itself as task source and a
 * LocalBinder pointing back to it. Clients that bind get that binder and reach the service through
 * getService.
 */
package com.cyvivex.fanskit.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.TaskRecoveryManager;

public abstract class BaseService extends Service implements TaskRecoveryManager.TaskSource
{
    private BaseService.LocalBinder binder;
    private TaskRecoveryManager taskRunner;

    /**
     * Works only after onCreate has built taskRunner; the id is passed straight to it.
     */
    protected void runTask( int taskId )
    {
        taskRunner.startTask( taskId );
    }

    /**
     * Both this and getTaskArgs return null for every id.
     */
    @Override
    public ApiTask<?, ?, ?> createTask( int id )
    {
        return null;
    }

    @Override
    public Object[] getTaskArgs( int id )
    {
        return null;
    }

    @Override
    public IBinder onBind( Intent intent )
    {
        return binder;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        taskRunner = new TaskRecoveryManager( this, null );
        binder = new BaseService.LocalBinder( this );
    }

    public static class LocalBinder extends Binder
    {
        private BaseService service;

        public LocalBinder( BaseService service )
        {
            this.service = service;
        }

        public BaseService getService()
        {
            return service;
        }
    }
}
