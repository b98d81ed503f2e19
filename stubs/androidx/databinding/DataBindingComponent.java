// Stand-in for androidx.databinding.DataBindingComponent (androidx data-binding runtime, not served here).
// In a real build it is generated with getters for instance binding adapters; this app's adapters
// are all static, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
