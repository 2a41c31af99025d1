/*
 * Cache whose clearEntries empties the inherited entries collection.
 */
package com.f.util;

class ListCache extends BaseCache {
	public ListCache(String name, int maxLimit, int lifeSpan){
		super(name, maxLimit, lifeSpan);
	}
	
	@Override
	public void clearEntries(){
		entries.clear();
	}
	
}
