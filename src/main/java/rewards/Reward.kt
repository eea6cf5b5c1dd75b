package rewards

/** A reward earned from a rewarded ad. */
class Reward(val type: String)
