package level

/** Receives the level picked in LevelSelectorSheet: 1 easy, 2 normal, 3 hard. */
interface LevelSelectListener {
    /**
     * LabelLoader's textStyle uses the same 1..3 scale and reads other values as easy.
     */
    fun onLevelSelected(level: Int)
}
