package app.ui.binding;

/** Nested holder MainScreenBinding refers to (that screen is unused, so it holds nothing). */
public final class ListPanelBinding {
}
