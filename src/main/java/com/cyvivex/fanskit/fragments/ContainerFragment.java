/*
 * Hosts child fragments under string keys and routes task creation to the child that registered
 * each task code. Children are created or looked up by key and shown in a container through a
 * transaction posted to the main thread. A child that implements TaskKeyProvider is given its key
 * so it can call registerTask. Both maps are saved in onSaveInstanceState and rebuilt in onCreate.
 * onDestroyView removes every child while the activity is alive and neither finishing nor changing
 * configurations.
 */
package com.cyvivex.fanskit.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.tasks.TaskRecoveryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ContainerFragment extends BaseFragment {

	public interface TaskKeyProvider {
		public String getTaskKey();
		public void setTaskKey(String key);
	}

	/**
	 * Children by key; createTask and getTaskArgs look up the owning child here.
	 */
	private Map<String, Fragment> fragmentsByKey = new HashMap<>();
	/**
	 * Which child key owns each task code; filled by registerTask.
	 */
	private Map<Integer, String> keysByTaskCode = new HashMap<>();
	/**
	 * The manager this fragment belongs to, taken in onAttach so it is ready for the restore in
	 * onCreate.
	 */
	private FragmentManager fragmentManager;

	protected Fragment getFragment(String key, Class<? extends Fragment> fragmentClass) {
		return getOrCreateFragment(key, fragmentClass, null);
	}

	protected Fragment getOrCreateFragment(String key, Class<? extends Fragment> fragmentClass, Bundle args) {
		Fragment fragment;
		// An existing fragment is returned as it is; args apply only when a new one is created.
		if ((fragment = fragmentsByKey.get(key)) == null) {
			try {
				// Requires a public no-argument constructor, and any failure is rethrown as
				// IllegalArgumentException naming the class.
				fragment = fragmentClass.newInstance();
				fragment.setArguments(args);
				putFragment(key, fragment);
			}catch(Exception e){
				throw new IllegalArgumentException("Unable to instantiate fragment class: "+fragmentClass, e);
			}
		}
		return fragment;
	}

	//Records which child fragment owns the task code, so that createTask() and getTaskArgs()
	// delegate to the fragment stored under the provider's key. That fragment must implement TaskSource.
	public ApiTask<?,?,?> registerTask(TaskKeyProvider fragmentKeyProvider, int taskCode){
		String key = fragmentKeyProvider.getTaskKey();
		keysByTaskCode.put(taskCode, key);
		// The key is recorded first, so when the task manager calls createTask for this code it
		// finds the child.
		return super.getTask(taskCode);
	}

	protected void showFragment(int containerId, Fragment fragment){
		setFragment(containerId, fragment, false);
	}

	protected void setFragment(final int containerId, final Fragment fragment, final boolean addToBackStack) {
		Looper mainLooper = Looper.getMainLooper();
		Handler delayHandler = new Handler(mainLooper);
		// Posting delays the transaction until the main thread finishes its current work. By then
		// the fragment may be detached, which the null check covers.
		delayHandler.post(new Runnable() {
			@Override
			public void run() {
				Activity mainActivity = getActivity();
				if (mainActivity != null && mainActivity.findViewById(containerId) != null) {
					// Flushing earlier transactions lets findFragmentById see the current child,
					// so the same fragment is not added twice.
					fragmentManager.executePendingTransactions();
					if (fragmentManager.findFragmentById(containerId) != fragment && mainActivity.findViewById(containerId) != null) {
						FragmentTransaction trans = fragmentManager.beginTransaction();
						// When true the fragment is added on top of what the container holds; when
						// false it replaces that content.
						if (addToBackStack) {
							trans.add(containerId, fragment);
						} else {
							trans.replace(containerId, fragment);
						}
						trans.commit();
						fragmentManager.executePendingTransactions();
					}
				}
			}
		});
	}

	protected void putFragment(String key, Fragment fragment){
		fragmentsByKey.put(key, fragment);
		// Giving the child its key lets it pass itself to registerTask later.
		if(fragment instanceof TaskKeyProvider){
			((TaskKeyProvider)fragment).setTaskKey(key);
		}
	}


	@Override
	public ApiTask<?, ?, ?> createTask(int taskCode) {
		String key = keysByTaskCode.get(taskCode);
		Fragment fragment = fragmentsByKey.get(key);
		// An unregistered code yields a null key and no fragment, which falls back to the base
		// method, and that throws.
		if(fragment != null){
			return ((TaskRecoveryManager.TaskSource)fragment).createTask(taskCode);
		}
		return super.createTask(taskCode);
	}

	@Override
	public Object[] getTaskArgs(int taskCode) {
		String key = keysByTaskCode.get(taskCode);
		Fragment fragment = fragmentsByKey.get(key);
		if(fragment != null){
			return ((TaskRecoveryManager.TaskSource)fragment).getTaskArgs(taskCode);
		}
		return super.getTaskArgs(taskCode);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		fragmentManager = getFragmentManager();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			// The keys come from the array written in onSaveInstanceState, and the same
			// FragmentManager resolves the fragment references.
			String[] fragments = savedInstanceState.getStringArray("fragment-keys");
			for(String key : fragments){
				Fragment fragment = fragmentManager.getFragment(savedInstanceState, key);
				if(fragment != null){
					putFragment(key, fragment);
				}
			}
			ArrayList<Integer> codes = savedInstanceState.getIntegerArrayList("task-codes-keys");
			for(Integer code : codes){
				keysByTaskCode.put(code, savedInstanceState.getString(""+code));
			}
		}
	}

	@Override
	public void onDestroyView() {
		Activity activity = getActivity();
		// True only when the activity is neither finishing nor changing configurations.
		boolean isRealFinishing = !activity.isFinishing() && !activity.isChangingConfigurations();
		if(isRealFinishing){
			boolean activityAlive;
			// isDestroyed exists from API 17; older versions use BaseActivity's stopped flag
			// instead.
			if(Build.VERSION.SDK_INT >= 17){
				activityAlive = !activity.isDestroyed();
			}else{
				activityAlive = !((BaseActivity)activity).isStopped();
			}
			if(activityAlive) {
				FragmentTransaction trans = fragmentManager.beginTransaction();
				for (String key : fragmentsByKey.keySet()) {
					Fragment fragment = fragmentsByKey.get(key);
					trans.remove(fragment);
				}
				// Allows state loss because the activity's state may already have been saved.
				trans.commitAllowingStateLoss();
			}
		}

		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Set<String> fragmentKeys = fragmentsByKey.keySet();
		outState.putStringArray("fragment-keys", fragmentKeys.toArray(new String[fragmentKeys.size()]));
		for(String key : fragmentKeys){
			Fragment fragment = fragmentsByKey.get(key);
			// Only added fragments are stored; for the others getFragment returns null on restore
			// and the key is skipped.
			if(fragment.isAdded()){
				fragmentManager.putFragment(outState, key, fragment);
			}
		}

		Set<Integer> codes = keysByTaskCode.keySet();
		outState.putIntegerArrayList("task-codes-keys", new ArrayList<>(codes));
		for(Integer code: codes){
			// Each code's key is stored under the code as a string, so code 7 is stored under "7".
			outState.putString(""+code, keysByTaskCode.get(code));
		}
	}

}
