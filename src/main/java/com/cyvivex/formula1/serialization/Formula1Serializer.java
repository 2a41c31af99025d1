/*
 * Turns Event API responses into app model objects. Each public method fetches a raw body through
 * the EventApi client built in the constructor, then either parses it itself (SVG, playlist text)
 * or hands it to the inherited parseResponse, often unwrapping a response wrapper. Errors follow
 * one route: an ApiException goes through translateError, other checked failures are wrapped in
 * ApiException, and an outer catch rethrows the result through sneakyThrow so no method needs a
 * throws clause.
 */
package com.cyvivex.formula1.serialization;

import android.content.Context;

import com.caverock.androidsvg.SVGDocument;
import com.caverock.androidsvg.SVGParseException;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.cyvivex.fanskit.models.venuemap.FriendsTicketGroup;
import com.cyvivex.fanskit.models.venuemap.VenueMapGroup;
import com.cyvivex.fanskit.serialization.FansApiService;
import com.cyvivex.formula1.api2.EventApi;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.cyvivex.formula1.model.generic.GenericDataSetSection;
import com.cyvivex.formula1.model.proximity.PositioningDevice;
import com.cyvivex.formula1.model.proximity.PositioningPromotion;
import com.cyvivex.formula1.model.radio.PlaylistEntry;
import com.cyvivex.formula1.model.schedule.Schedule;
import com.cyvivex.formula1.model.schedule.ScheduleCategory;
import com.cyvivex.formula1.serialization.model.generic.GenericDataSetCategoriesResponse;
import com.cyvivex.formula1.serialization.model.generic.GenericDataSetCategoryResponse;
import com.cyvivex.formula1.serialization.model.profile.TicketingPeriodsReponse;
import com.cyvivex.formula1.serialization.model.proximity.PositioningDevicesResponse;
import com.cyvivex.formula1.serialization.model.proximity.PositioningPromotionsResponse;
import com.cyvivex.formula1.serialization.model.schedule.ScheduleCategoryResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Formula 1 Data Serializer. Defines all application specific data methods and structures.
 */
public class Formula1Serializer extends FansApiService {

	/**
	 * Sets the inherited client field; every method casts it to EventApi, so it must stay an
	 * EventApi.
	 */
	public Formula1Serializer(Context ctx, String eventApiUrl) {
		client = new EventApi(ctx, eventApiUrl);
	}

	public SVGDocument parseSvg(String path) {
		// The outer catch only passes the exception thrown by an inner catch back out unchanged;
		// the ApiException made from an SVGParseException does not go through translateError,
		// since sibling catch clauses never catch each other's throws.
		try {
			try {
				return SVGDocument.getFromString(((EventApi)client).getEventPath(path));

			} catch (ApiException e) {
				throw translateError(e);
			} catch (SVGParseException e) {
				throw new ApiException(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public java.util.List<PlaylistEntry> parsePlaylist(String path) {
		// Declared outside the try so the finally block can close it; it stays null if the fetch
		// fails first.
		BufferedReader reader = null;
		try {
			try {
				String data = ((EventApi)client).getVenuePath(path);
				reader = new BufferedReader(new StringReader(data));
				String line;
				HashMap<String, String> data2 = new HashMap<String, String>();
				while ((line = reader.readLine()) != null) {

					// Only the first '=' splits a line, lines without one are ignored, and keys
					// are lower-cased while values keep their case: 'Title2=A=B' stores key title2
					// with value A=B, and a later duplicate key overwrites the earlier one.
					int pos = line.indexOf('=');
					if (pos >= 0) {
						String key = line.substring(0, pos).toLowerCase();
						String value = line.substring(pos + 1, line.length());
						data2.put(key, value);
					}

				}
				// A missing numberofentries key gives null, which Integer.parseInt rejects with
				// NumberFormatException, so absent and non-numeric counts both return null, as
				// does a negative count.
				String count = data2.get("numberofentries");
				int playlistCount;
				try {
					playlistCount = Integer.parseInt(count);
				} catch (NumberFormatException e) {
					return null;
				}
				if (playlistCount < 0)
					return null;
				// every listed entry has at least its own file key in the parsed data
				playlistCount = Math.min(playlistCount, data2.size());

				List<PlaylistEntry> entries = new ArrayList<PlaylistEntry>(playlistCount);

				String file;
				String title;
				String duration;
				// Entries are numbered from 1; a missing file or title stays null and a missing or
				// non-numeric length becomes 0. Example: NumberOfEntries=3 with only File1, Title1
				// and Length1=240 gives a map of 4 keys, so 3 entries: one full entry with 240,
				// then two with null file, null title and 0.
				for (int i = 1; i <= playlistCount; i++) {
					file = data2.get("file" + i);
					title = data2.get("title" + i);
					duration = data2.get("length" + i);
					long durationLong = 0;
					try {
						durationLong = Long.parseLong(duration);
					} catch (NumberFormatException e) {
					}
					entries.add(new PlaylistEntry(file, title, durationLong));
				}


				return entries;
			} catch (ApiException e) {
				throw translateError(e);
			} catch (IOException e) {
				throw new ApiException(e);
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		} finally {
			// Runs on every exit, the early null returns included; a failure while closing is
			// ignored.
			if (reader != null)
				try {
					reader.close();
				} catch (IOException e1) {
				}
		}
	}

	public Schedule getSchedule(int event) {
		try {
			try {
				// Here the body maps straight onto Schedule; several getters below parse into a
				// response wrapper and return one field of it.
				return parseResponse(((EventApi)client).getScheduleCategories(event), Schedule.class);
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public VenueMapGroup getVenueMap(int event) {
		try {
			try {
				return parseResponse(((EventApi)client).getVenueMaps(event), VenueMapGroup.class);
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public GenericDataSetCategory getGenericDataSetCategory(int event, int DocId) {
		try {
			try {
				// The wrapper's getCategories yields a single category here, not an array.
				return parseResponse(((EventApi)client).getGenericDataSetCategory(event, DocId), GenericDataSetCategoryResponse.class).getCategories();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public GenericDataSetSection[] getGenericDataSetSections(int event, int DocId) {
		try {
			try {
				// Sends the same request as getGenericDataSetCategory and returns only the
				// sections, or null when the wrapper holds no category.
				GenericDataSetCategory vmg = parseResponse(((EventApi)client).getGenericDataSetCategory(event, DocId), GenericDataSetCategoryResponse.class).getCategories();

				return vmg != null ? vmg.getSections() : null;
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public ScheduleCategory getScheduleCategory(int event, int category_id) {
		try {
			try {
				return parseResponse(((EventApi)client).getScheduleCategory(event, category_id), ScheduleCategoryResponse.class).getScheduleCategory();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public PositioningDevice[] getPositioningDevices(int event) {
		try {
			try {
				return parseResponse(((EventApi)client).getPositioningDevices(event), PositioningDevicesResponse.class).getPositioningDevices();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public PositioningPromotion[] getPositioningPromotions(int event) {
		try {
			try {
				return parseResponse(((EventApi)client).getPositioningDevicePromotions(event), PositioningPromotionsResponse.class).getPositioningPromotions();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public TicketingPeriod[] getTicketingPeriods(int event) {
		try {
			try {
				return parseResponse(((EventApi)client).getTicketingPeriods(event), TicketingPeriodsReponse.class).getTicketingPeriods();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public GenericDataSetCategory[] getGenericDataSetCategories(int event) {
		try {
			try {
				// Same wrapper type as getGenericDataSetCategoryList, but filled from the general
				// information endpoint; the list variant reads the profile endpoint.
				return parseResponse(((EventApi)client).getGeneralInformation(event), GenericDataSetCategoriesResponse.class).getCategories();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public GenericDataSetCategory[] getGenericDataSetCategoryList(int event) {
		try {
			try {
				return parseResponse(((EventApi)client).getProfile(event), GenericDataSetCategoriesResponse.class).getCategories();
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	public FriendsTicketGroup getFriendsTicketGroup(int event) {
		try {
			try {
				return parseResponse(((EventApi)client).getFriends(event), FriendsTicketGroup.class);
			} catch (ApiException e) {
				throw translateError(e);
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Rethrows any throwable, checked ones included, without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so no check happens and the original throwable propagates
		// unchanged; the RuntimeException return type exists only so callers can write throw
		// sneakyThrow(...), and the method never returns.
		throw (T) thrown;
	}
}
