package com.cyvivex.fanskit.models.venuemap;

import android.content.Context;
import android.content.res.Resources;

import com.cyvivex.fanskit.FanskitResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a fixed list of five section groups in insertion order. Each group pairs a label
 * localized through the given Context's resources with an HTML file name and a start and end
 * section number.
 */
public class SectionHelper {

	private List<SectionGroup> sectionGroupList;
	public SectionHelper(Context context) {
		Resources res = context.getResources();
		sectionGroupList = new ArrayList<SectionGroup>();
		int start;
		int end;
		start = 100; end= 199;
		sectionGroupList.add(new SectionGroup(res.getString(FanskitResourceIds.StringIds.fe_venue_map_section_100), "section100.html", start, end));
		
		// The mezzanine uses the same section range as the 100 level
		sectionGroupList.add(new SectionGroup(res.getString(FanskitResourceIds.StringIds.fe_venue_map_section_mez), "sectionMezz.html", start, end));
		
		start = 200; end = 299;
		sectionGroupList.add(new SectionGroup(res.getString(FanskitResourceIds.StringIds.fe_venue_map_section_200), "section200.html", start, end));
		
		// One group covers both the 300 and 400 levels, from 300 to 499.
		start = 300; end = 499;
		sectionGroupList.add(new SectionGroup(res.getString(FanskitResourceIds.StringIds.fe_venue_map_section_300_400), "section300_400.html", start, end));
		
		// This group's range overlaps every other group, so a section number such as 150 falls in
		// more than one group.
		start = 100; end = 500;
		sectionGroupList.add(new SectionGroup(res.getString(FanskitResourceIds.StringIds.fe_all), "sectionAll.html", start, end));
	}
	
	/**
	 * Returns the helper's own list, not a copy, so changes made by callers show up here.
	 */
	public List<SectionGroup> getSectionGroupList(){
		return sectionGroupList;
	}	
}
