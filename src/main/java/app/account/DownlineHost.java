package app.account;

/**
 * Contract of the activity hosting RegisterDownlineFragment (RegisterDownlineActivity); the
 * fragment and its click listener only cast it back to the activity.
 */
public interface DownlineHost {
}
