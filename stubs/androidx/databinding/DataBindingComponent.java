// Stands in for the androidx data-binding runtime (not served here).
package androidx.databinding;

/** Supplies binding adapters; no layout here uses one, so it is always null. */
public interface DataBindingComponent {
}
