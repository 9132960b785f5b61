/*
 * Fixed table of 30 tier levels, each holding a level number, four integer settings and a Reward,
 * with the reward's total cost computed once in the constructor. LEVELS lists the levels in order,
 * so level n is LEVELS[n - 1].
 */
package tiers;

import rewards.Reward;

import parts.Part;

public final class TierLevel {

    /**
     * In levels 1 to 24, width equals height and padding equals margin; levels 25 to 30 give each
     * of these its own value. Level 24 alone builds its Reward from two Parts instead of from a
     * number and a Part.
     */
    public static final TierLevel[] LEVELS = {

        new TierLevel(1,   10,  10,  8,   8,   new Reward(5,  new Part(1, 3))),
        new TierLevel(2,   12,  12,  10,  10,  new Reward(7,  new Part(1, 5))),
        new TierLevel(3,   14,  14,  12,  12,  new Reward(10, new Part(1, 8))),
        new TierLevel(4,   16,  16,  14,  14,  new Reward(12, new Part(1, 12))),
        new TierLevel(5,   18,  18,  16,  16,  new Reward(14, new Part(1, 18))),
        new TierLevel(6,   20,  20,  18,  18,  new Reward(18, new Part(1, 22))),
        new TierLevel(7,   22,  22,  20,  20,  new Reward(20, new Part(1, 30))),
        new TierLevel(8,   24,  24,  22,  22,  new Reward(24, new Part(1, 36))),
        new TierLevel(9,   26,  26,  24,  24,  new Reward(28, new Part(1, 44))),

        new TierLevel(10,  32,  32,  14,  14,  new Reward(36,  new Part(1, 62))),
        new TierLevel(11,  36,  36,  16,  16,  new Reward(42,  new Part(1, 86))),
        new TierLevel(12,  40,  40,  18,  18,  new Reward(48,  new Part(1, 114))),
        new TierLevel(13,  44,  44,  20,  20,  new Reward(56,  new Part(1, 144))),
        new TierLevel(14,  48,  48,  22,  22,  new Reward(68,  new Part(1, 174))),

        new TierLevel(15,  52,  52,  24,  24,  new Reward(42,  new Part(2, 102))),
        new TierLevel(16,  64,  64,  14,  14,  new Reward(56,  new Part(2, 140))),
        new TierLevel(17,  72,  72,  16,  16,  new Reward(36,  new Part(4, 92))),
        new TierLevel(18,  80,  80,  18,  18,  new Reward(48,  new Part(4, 114))),
        new TierLevel(19,  88,  88,  20,  20,  new Reward(56,  new Part(4, 144))),
        new TierLevel(20,  96,  96,  22,  22,  new Reward(68,  new Part(4, 174))),

        new TierLevel(21,  104, 104, 24,  24,  new Reward(56,  new Part(6, 136))),
        new TierLevel(22,  120, 120, 18,  18,  new Reward(68,  new Part(6, 175))),
        new TierLevel(23,  132, 132, 20,  20,  new Reward(62,  new Part(8, 163))),
        new TierLevel(24,  144, 144, 22,  22,  new Reward(new Part(8, 156), new Part(2, 155))),

        new TierLevel(25,  8,   18,  6,   16,  new Reward(7,  new Part(1, 5))),
        new TierLevel(26,  8,   32,  6,   14,  new Reward(11, new Part(1, 10))),
        new TierLevel(27,  12,  26,  10,  24,  new Reward(14, new Part(1, 16))),
        new TierLevel(28,  12,  36,  10,  16,  new Reward(18, new Part(1, 22))),
        new TierLevel(29,  16,  36,  14,  16,  new Reward(24, new Part(1, 32))),
        new TierLevel(30,  16,  48,  14,  22,  new Reward(28, new Part(1, 49))),
    };

    public final int    level;
    public final int    width;
    public final int    height;
    public final int    padding;
    public final int    margin;
    public final Reward reward;
    /**
     * Derived rather than passed in: the sum over the reward's parts of (reward.base +
     * part.cost()) times part.count().
     */
    public final int    totalCost;

    /**
     * Stores the arguments as given; only totalCost is computed.
     */
    public TierLevel(int level, int width, int height, int padding, int margin, Reward reward) {
        this.level     = level;
        this.width     = width;
        this.height    = height;
        this.padding   = padding;
        this.margin    = margin;
        this.reward    = reward;

        // Both terms are scaled by the part's count, so a part with count 0 adds nothing and an
        // empty parts array leaves the total at 0.
        int cost = 0;
        for (Part part : (Part[]) reward.parts) {
            cost += reward.base * part.count();
            cost += part.cost() * part.count();
        }
        this.totalCost = cost;
    }

    /**
     * Prints only the level number, so String.valueOf(LEVELS[11]) gives "12".
     */
    @Override public String toString() { return String.valueOf(level); }
}
