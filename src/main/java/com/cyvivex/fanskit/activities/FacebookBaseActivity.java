/*
 * Extends BaseActivity so that, after the base handling settles tasks and login or ticket queues,
 * each activity result is also passed to the fragment set through setFacebookFragment, when one is
 * set.
 */
package com.cyvivex.fanskit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment;

public class FacebookBaseActivity extends BaseActivity {
	
	/**
	 * Null until a fragment registers itself; results are forwarded only while it is set.
	 */
	private FacebookBaseFragment facebookFragment;
	
	public void setFacebookFragment(FacebookBaseFragment facebookFragment) {
		this.facebookFragment = facebookFragment; 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//Allows the Facebook Fragment to manage the result.
		if(facebookFragment!= null){
			facebookFragment.onActivityResult(requestCode, resultCode, data);
		}
		
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Log.v(getClass().getSimpleName(), "ON CREATE");
	}

}
