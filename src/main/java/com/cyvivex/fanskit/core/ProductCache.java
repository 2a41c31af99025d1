package com.cyvivex.fanskit.core;

import android.util.SparseArray;

import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.concession.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One cache per product type, each holding product groups keyed by id and kept in insertion order.
 */
public class ProductCache {
    private static SparseArray<ProductCache> instances = new SparseArray();
    private SparseArray<List<Product>> productsById;
    private List<Integer> productIds;

    /**
     * Lazily creates the instance for a type. Each newly created instance registers its own
     * session listener.
     */
    public static ProductCache getInstance(int productType) {
        ProductCache instance = instances.get(productType);
        if (instance == null) {
            instance = new ProductCache();
            instances.put(productType, instance);
            instance.registerLogoutListener();
        }

        return instance;
    }

    /**
     * Drops every type's cache, so the next getInstance call builds and registers a fresh
     * instance.
     */
    public static void clearAll() {
        instances.clear();
    }

    private void registerLogoutListener() {
        SessionManager.getInstance().addSessionListener(new SessionManager.SessionListener() {
            @Override
            public void onSessionChanged(Session session) {
                // Any session change, whether login, logout or a new guest session, empties every
                // cache.
                ProductCache.clearAll();
            }
        });
    }

    /**
     * An empty list removes the group instead of storing it. Replacing an existing id keeps its
     * original position in productIds. The given list is stored as is, so later addProduct calls
     * append to it.
     */
    public void setProducts(int productId, List<Product> products) {
        if(products.size() > 0) {
            // productIds must hold each id once; it is appended only for a new id.
            if (this.productsById.get(productId) == null) {
                this.productIds.add(Integer.valueOf(productId));
            }

            this.productsById.put(productId, products);
        } else {
            this.removeProducts(productId);
        }

    }

    public void addProduct(Product newProduct) {
        int productId = newProduct.getId();
        // Products are grouped by their own id, so repeated adds with one id build a single list.
        List products = (List)this.productsById.get(productId);
        if(products == null) {
            products = new ArrayList();
            products.add(newProduct);
            this.productsById.put(productId, products);
            this.productIds.add(Integer.valueOf(productId));
        } else {
            products.add(newProduct);
        }

    }

    public int getProductCount(int productId) {
        return this.productsById.get(productId) != null?((List)this.productsById.get(productId)).size():0;
    }

    /**
     * Groups come back in the order their ids were first added, not in SparseArray key order.
     */
    public List<List<Product>> getAllProductGroups() {
        ArrayList allProducts = new ArrayList();
        Iterator iterator = this.productIds.iterator();

        while(iterator.hasNext()) {
            Integer productZoneId = (Integer)iterator.next();
            allProducts.add(this.productsById.get(productZoneId.intValue()));
        }

        return allProducts;
    }

    public int getTotalProductCount() {
        int count = 0;

        for(int i = 0; i < this.productsById.size(); ++i) {
            count += ((List)this.productsById.valueAt(i)).size();
        }

        return count;
    }

    /**
     * Returns null for an unknown id, otherwise a new list of Product copies, so edits do not
     * touch the cache.
     */
    public List<Product> getProductsCopy(int productId) {
        List groupToCopy = this.productsById.get(productId);
        List<Product> newGroup = null;
        if(groupToCopy != null) {
            newGroup = new ArrayList();
            Iterator iterator = groupToCopy.iterator();

            while(iterator.hasNext()) {
                Product p = (Product)iterator.next();
                newGroup.add(new Product(p));
            }
        }

        return newGroup;
    }

    public void clear() {
        this.productsById.clear();
        this.productIds.clear();
    }

    public void removeProducts(int productId) {
        this.productsById.remove(productId);
        this.productIds.remove(Integer.valueOf(productId));
    }

    private ProductCache() {
        this.productIds = new ArrayList();
        this.productsById = new SparseArray();
    }
}
