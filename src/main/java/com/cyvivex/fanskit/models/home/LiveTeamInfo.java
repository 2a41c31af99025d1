package com.cyvivex.fanskit.models.home;

/**
 * A team as the live info on the home screen carries it. Nothing reads its fields yet, so none are
 * declared.
 */
public class LiveTeamInfo {
}
