/*
 * Lets the user walk down a tree of categories, with companies at the top level, until a level
 * whose children are leaves opens the products screen. If no category came in the arguments,
 * onStart runs task 0. That task fetches the companies for the current event and companyType in
 * the background, wraps them in a root Category, and passes it to openCategory with last set so
 * the list shows on this screen. openCategory skips levels that have a single child, records the
 * first company it reaches, and then opens the products screen, opens a new categories screen, or
 * fills this list. category, company, companyType and firstRun are saved and restored across
 * recreation.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.EventException;
import com.cyvivex.fanskit.exceptions.TicketAuthException;
import com.cyvivex.fanskit.exceptions.UserAuthException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.concession.Category;
import com.cyvivex.fanskit.models.concession.Company;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;

public class CategoriesFragment extends BaseFragment implements ActionArguments {

    private ListView categoriesListView;

    private Category category;
    private Company company;
    private String companyType;
    /**
     * True for a new instance and cleared once the companies load starts; it is restored from
     * saved state.
     */
    private boolean firstRun;

    /**
     * last is true only for the company list loaded on this screen. Then a non-leaf destination is
     * listed here instead of opened as a new screen, and the products screen replaces this one
     * rather than stacking on it.
     */
    private void openCategory(Category category, boolean last) {
        Category destination = category;

        // Loop through levels by auto selecting if possible
        while (destination.getCategories() != null
                && destination.getCategories().length == 1
                && !destination.hasOnlyLeafCategories())
        {
            destination = destination.getCategories()[0];

            // The first level reached while company is unset is taken as the company, the same
            // rule the tap handler uses.
            if (company == null) {
                company = (Company) destination;
            }
        }

        // check to see if the destination is a leaf
        if ((destination.isLeafCategory() || destination.hasOnlyLeafCategories())) {
            openScreen("categoriesProductsFragment", destination, !last);
        } else if (!last) {
            // A tapped non-leaf category opens as a new categories screen, and openScreen pops the
            // back stack before navigating.
            openScreen("categoriesFragment", destination, false);
        } else {
            showCategories(destination.getCategories());
        }
        
    }

    private void openScreen(String fragmentName, Category destinationCategory, boolean preserve) {
        Bundle args = new Bundle();
        // The new screen gets every incoming argument, then the category, company and company type
        // are overwritten with the current values.
        args.putAll(getArguments());
        JsonBundles.putJsonValue(args, Category.class, destinationCategory);
        JsonBundles.putJsonValue(args, Company.class, company);
        args.putString("company_type", companyType);
        
        Action action = new Action(fragmentName, args);
        
        // When preserve is false, the top entry of the back stack is popped before navigating, so
        // Back skips the popped screen.
        if (!preserve) {
	        getFragmentManager().popBackStack();
        }
        
        ((FansMainActivity)getActivity()).navigateTo(action, true, null);
    }

    private void showCategories(final Category[] categories) {
        categoriesListView.setAdapter(new CategoryAdapter(getActivity(), categories));
        categoriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Category category = categories[position];

                // Same rule as in openCategory: the first tapped level fixes the company. A tapped
                // company (the loaded company list) picks the company again.
                if (category instanceof Company || CategoriesFragment.this.company == null) {
                    CategoriesFragment.this.company = (Company) category;
                }

                openCategory(category, false);
            }
        });
    }

    private void startLoadingCompanies() {
        // The loading indicator stays visible until onSuccess hides it.
        setLoadingVisible(true);
        // task 0 loads the companies, see createTask
        getTask(0);
    }
    
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fe_activity_concession_categories, container, false);
        
        categoriesListView = (ListView) rootView.findViewById(R.id.categoriesListView);
        

        // Each field is filled from the arguments only if it is still null, so values restored in
        // onCreate from saved state take priority.
        if (getArguments() != null) {
            if (category == null) {
            	category = JsonBundles.getJsonValue(getArguments(), Category.class);
            }
            if (company == null) {
            	company = JsonBundles.getJsonValue(getArguments(), Company.class);
            }
            if (companyType == null) {
                companyType = getArguments().getString("company_type");
            }
            
        }

        // Set titles for restaurants / store
        if(companyType.equals("restaurant")) {
            showMessage(getString(R.string.fe_restaurant_title));
            
        } else if(companyType.equals("merchandise")) {
        	showMessage(getString(R.string.fe_store_title));
        }
        
        // A category passed in the arguments lists its children straight away, with no network
        // load.
        if (category != null && category.getCategories() != null) {
            showCategories(category.getCategories());
        }
        
        return rootView;
    }

	@Override
	public ApiTask<Object, Void, Company[]> createTask(int taskId) {
        
		// Any task id other than 0 yields null.
		ApiTask<Object, Void, Company[]> task = null;
        
		switch (taskId) {
	        case 0:
	            task = new CategoryLoadTask();
	            break;
		}
        
		return task;
    }

	@Override
	public Object[] getTaskArgs(int taskId) {
		Object [] args = null;

        switch (taskId) {
            case 0:
                // The order must match CategoryLoadTask.loadCompanies: event id at index 0,
                // company type at index 1.
                args = new Object[]{
                        EventManager.getInstance().getCurrentEvent().getId(),
                        companyType
                };
                break;
            default:
        }

        return args;
	}
	
	private class CategoryLoadTask extends ApiTask<Object, Void, Company[]> {

        protected Company[] loadCompanies(Object... args) {

            // Unpacks the arguments in the order getTaskArgs built them.
            int eventId = (Integer)args[0];
            String companyType = (String)args[1];

            return api.getCompanies(eventId, companyType);

        }

        @Override
        protected void handleError(ApiException apiException) {
            // User, ticket or event errors close this screen at once; all other errors go to the
            // default handling.
            if (apiException instanceof UserAuthException || apiException instanceof TicketAuthException || apiException instanceof EventException) {
                getFragmentManager().popBackStackImmediate();
            } else {
                super.handleError(apiException);
            }
        }

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected void onSuccess(Company[] result) {
            // The companies are wrapped in an otherwise empty Category so openCategory treats them
            // like any level. With a single company, the loop auto-selects it.
            Category c = new Category();
            c.setCategories(result);

            openCategory(c, true);
            setLoadingVisible(false);
        }

        @Override
        protected Company[] runInBackground(Object... args) {
            return loadCompanies(args);
        }
    }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	// A new instance starts as a first run unless saved state says otherwise.
    	firstRun = true;
    	
    	if (savedInstanceState != null) {
    		firstRun = savedInstanceState.getBoolean("first-run", true); 
    		company = JsonBundles.getJsonValue(savedInstanceState, Company.class);
    		category = JsonBundles.getJsonValue(savedInstanceState, Category.class);
    		companyType = savedInstanceState.getString("company-type");
    	}
    }
    
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    	super.onSaveInstanceState(savedInstanceState);
    	savedInstanceState.putBoolean("first-run", firstRun);
    	JsonBundles.putJsonValue(savedInstanceState, Category.class, category);
    	JsonBundles.putJsonValue(savedInstanceState, Company.class, company);
    	savedInstanceState.putString("company-type", companyType);
    }
    
    
    @Override
    public void onStart() {
    	super.onStart();
    	
    	// Companies load only when no category was given: on the first start, and again whenever
    	// the list has no rows yet (a view made again after back navigation or recreation).
    	if ((firstRun || categoriesListView.getAdapter() == null) && category == null) {
    		// The flag is cleared before loading starts; after that, only an empty list adapter
    		// triggers another load.
    		firstRun = false;
    		startLoadingCompanies();
    	}
    	
    }

    
    /* Adapters */
    private class CategoryAdapter extends BaseAdapter {

        private Context context;
        private Category [] categories;
        private ImageLoader imageLoader;

        public CategoryAdapter(Context context, Category [] categories) {
            // Only the application context is kept, and it is used only to get the layout
            // inflater.
            this.context = context.getApplicationContext();
            this.categories = categories;
            // Each adapter has its own ImageLoader, built on the fragment's connectionManager.
            imageLoader = new ImageLoader(connectionManager);
        }

        

        @Override
        public int getCount() {
            return categories.length;
        }

        @Override
        public Object getItem(int position) {
            return categories[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CategoryViewHolder categoryViewHolder;

            if (convertView == null) {

                LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.fe_cell_concession_company, parent, false);

                categoryViewHolder = new CategoryViewHolder(convertView);

                convertView.setTag(categoryViewHolder);

            } else {
                categoryViewHolder = (CategoryViewHolder)convertView.getTag();
            }

            // Rows are reused, so the holder's category is replaced before every bind.
            categoryViewHolder.category = categories[position];
            categoryViewHolder.bind();

            return convertView;
        }

        

        private class CategoryViewHolder {

            private ImageView logoView;
            private TextView nameView;
            private Category category;

            private CategoryViewHolder(View rootView) {
                logoView = (ImageView)rootView.findViewById(R.id.restaurantImageView);
                nameView = (TextView)rootView.findViewById(R.id.restaurantNameTextView);
            }

            private void bind() {

                nameView.setText(category.getName());

                // remove old image
                logoView.setImageBitmap(null);

                // load banner
                if (category.getStyle() != null && category.getStyle().getBanner() != null){
                    imageLoader.load(category.getStyle().getBanner(), logoView);
                }

            }

        }

    }

}
