package holder

/** Empty holder that TrendingPreviewLazyFactory builds (left from a lazy delegate). */
class ValueHolder<T>
