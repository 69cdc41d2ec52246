package app.binding;

/** Binding of a layout that the screens include (only its type is used). */
public class IncludedLayoutBinding {
}
