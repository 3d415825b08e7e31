/*
 * Stand-in for the colour picker library's listener (the library is not served here): it hears
 * the colour chosen when the user presses OK.
 */
package yuku.ambilwarna;

public interface h {

    void a(int color);
}
