package model;

/**
 * A micro-frontend card of the home screen, as LandingTopicBuilder keeps them.
 */
public final class ZalneRiaItem {
}
