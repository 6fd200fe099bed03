// Stand-in for Material's NavigationView item-selected listener type; the selection is handled by app.ComponentHolder.h.
package A0;

public interface h_2 {
}
