package g3;

/**
 * Stand-in for Material's clear-text end icon.
 */
public class ClearTextEndIcon extends EndIconDelegate {
}
