package app.di;

/** MainActivity's generated injector interface on the activity component (Hilt). */
public interface ComponentOwner {
}
