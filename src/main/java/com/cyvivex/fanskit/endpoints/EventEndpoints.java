package com.cyvivex.fanskit.endpoints;

import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.models.event.EventShowResponse;
import com.cyvivex.fanskit.models.event.EventTypes;
import com.cyvivex.fanskit.models.event.LiveContent;
import com.cyvivex.fanskit.models.event.LiveGameInfo;
import com.cyvivex.fanskit.models.event.PlayerDetails;
import com.cyvivex.fanskit.models.event.PreGameInfo;
import com.cyvivex.fanskit.models.event.Standings;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.models.event.TeamPlayers;
import com.cyvivex.fanskit.network.ApiRequest;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints for event data get populated here
 */
public class EventEndpoints extends ApiRequest {

    /**
     * Every method here is static, so this constructor only satisfies ApiRequest with zero and
     * nulls.
     */
    protected EventEndpoints() {
        super(0, null, null, null, null);
    }

    /**
     * Get the event data i.e. team names, logos, location
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getEvent(int eventId){
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d", eventId), EventShowResponse.class);
    }

    /**
     * Get the event types
     * @param monthsAhead how many months ahead to include
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getEventTypes(int monthsAhead){

        Map<String, String> parameters = new HashMap<>();
        // monthsAhead is sent as a decimal string. Zero or negative values pass through unchecked.
        parameters.put("months_ahead", String.valueOf(monthsAhead));

        // The id in this venues path is the id of EventManager's current event, not an argument. A
        // current event must be set first, or getId() is called on null and throws.
        return ApiRequest.getWithParams(String.format(Locale.ROOT, "api/venues/%d/event_types", EventManager.getInstance().getCurrentEvent().getId()), EventTypes.class, parameters);
    }

    /**
     * Get the game info for an event
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getLiveInfo(int eventId) {
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/live_info", eventId), LiveGameInfo.class);
    }

    /**
     * Get the pregame info for an event
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getPregameInfo(int eventId) {
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/pregame_info", eventId), PreGameInfo.class);
    }

    /**
     * Get the teams that play in an event
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getTeams(int eventId) {
        // The teams list is parsed as Standings, not as a list of Team.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/teams", eventId), Standings.class);
    }

    /**
     * Get the data for a specific team that is in an event
     * @param eventId the event id associated with the venue
     * @param teamId the team id of the team to retrieve
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getTeam(int eventId, int teamId) {
        // Returns a single team, parsed as Team. Compare getTeams, which is parsed as Standings.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/teams/%d", eventId, teamId), Team.class);
    }

    /**
     * Get players from current team in event
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getTeamPlayers(int eventId){
        // Takes only the event id, so the players returned are those the server links to this
        // event.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/players", eventId), TeamPlayers.class);
    }

    /**
     * Get the data for a specific player that plays on a team that is in an event
     * @param eventId the event id associated with the venue
     * @param playerId the player id of the player to retrieve
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getPlayerDetails(int eventId, int playerId) {
        // The player is looked up under the event, not under a team id.
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/players/%d", eventId, playerId), PlayerDetails.class);
    }

    /**
     * Get the live content items
     * @param eventId the event id associated with the venue
     * @return ApiRequest Object to be used as parameter into a ApiRequest.execute() method call
     */
    public static ApiRequest getLiveContentItems(int eventId) {
        return ApiRequest.get(String.format(Locale.ROOT, "api/events/%d/live_content_items", eventId), LiveContent.class);
    }
}
