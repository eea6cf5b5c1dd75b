package labels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The emoji labels of a collage session: four picked at random from the set of the level
 * (textStyle 1 easy, 2 normal, 3 hard; any other value reads as easy).
 */
public final class LabelLoader
{
    private static final String[][] SETS = {
            {"\uD83D\uDE00", "\uD83D\uDE22", "\uD83D\uDE2E", "\uD83D\uDE21", "\uD83D\uDE09", "\uD83D\uDE34"},
            {"\uD83D\uDE1C", "\uD83D\uDE0D", "\uD83D\uDE31", "\uD83E\uDD14", "\uD83D\uDE12", "\uD83D\uDE0E"},
            {"\uD83E\uDD2A", "\uD83E\uDD28", "\uD83D\uDE2C", "\uD83E\uDD7A", "\uD83D\uDE35", "\uD83E\uDD2D"},
    };

    private LabelLoader()
    {
    }

    public static ArrayList<String> load(int textStyle)
    {
        // textStyle 0, negative or above 3 picks the easy set.
        var set = SETS[textStyle >= 1 && textStyle <= SETS.length ? textStyle - 1 : 0];
        // Copied so the shuffle never reorders the shared SETS rows. Each set must hold at least
        // four labels.
        var labels = new ArrayList<>(Arrays.asList(set));
        Collections.shuffle(labels);
        // Copied so the result does not keep the whole shuffled list alive.
        return new ArrayList<>(labels.subList(0, 4));
    }
}
