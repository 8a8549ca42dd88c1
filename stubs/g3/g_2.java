package g3;

/**
 * Stand-in for Material's clear-text end icon.
 */
public class g_2 extends o_2 {
}
