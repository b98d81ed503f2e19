// Stand-in for androidx.databinding.Observable (androidx data-binding runtime, not served here).
package androidx.databinding;

/** An object whose property changes can be listened to. */
public interface Observable {
    void addOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback);

    abstract class OnPropertyChangedCallback {
        /** propertyId is a BR id, or 0 (_all) when every property changed. */
        public abstract void onPropertyChanged(Observable sender, int propertyId);
    }
}
