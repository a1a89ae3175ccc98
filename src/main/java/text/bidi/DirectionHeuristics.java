/*
 * Decides whether a span of text reads right to left. Each heuristic pairs an optional scanning
 * algorithm with a fallback. The algorithm maps characters through Character.getDirectionality and
 * returns 0 for right to left, 1 for left to right, or 2 when no strong character decides. Only a
 * result of 2 hands the answer to the fallback, which is a fixed flag or the default locale. With
 * a null algorithm the scan is skipped entirely.
 */
package text.bidi;

import java.util.Locale;

public abstract class DirectionHeuristics {
    /**
     * Without an algorithm, LTR and RTL ignore the text and only validate the arguments.
     */
    public static final DirectionHeuristic LTR = new FixedDirection(null, false);
    public static final DirectionHeuristic RTL = new FixedDirection(null, true);
    /**
     * The first strong character wins. Text with none, such as "123", falls back to false here and
     * to true in FIRST_STRONG_RTL.
     */
    public static final DirectionHeuristic FIRST_STRONG_LTR = new FixedDirection(FirstStrongAlgorithm.INSTANCE, false);
    public static final DirectionHeuristic FIRST_STRONG_RTL = new FixedDirection(FirstStrongAlgorithm.INSTANCE, true);
    /**
     * True if any strong right-to-left character appears; false if there are only left-to-right
     * ones, and also false when there are none at all.
     */
    public static final DirectionHeuristic ANY_RTL = new FixedDirection(AnyStrongAlgorithm.RTL, false);
    public static final DirectionHeuristic LOCALE = LocaleDirection.INSTANCE;

    private interface DirectionAlgorithm {

        int resolve(CharSequence charSequence, int i, int i2);
    }

    private static class FirstStrongAlgorithm implements DirectionAlgorithm {
        static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        /**
         * Returns at the first character that classifyRtl marks strong, so later characters never
         * matter. For "1a" the digit maps to 2 and is skipped, and 'a' returns 1.
         */
        public int resolve(CharSequence text, int start, int count) {
            int result = 2;
            for (int i = start; i < start + count; i++) {
                switch (DirectionHeuristics.classifyRtl(Character.getDirectionality(text.charAt(i)))) {
                    case 0:
                        return 0;
                    case 1:
                        return 1;
                    default:
                        break;
                }
            }
            return result;
        }
    }

    private static class AnyStrongAlgorithm implements DirectionAlgorithm {
        static final AnyStrongAlgorithm RTL = new AnyStrongAlgorithm(true);
        private final boolean rtl;

        private AnyStrongAlgorithm(boolean rtl) {
            this.rtl = rtl;
        }

        /**
         * For the RTL instance, a right-to-left character returns 0 at once, while a left-to-right
         * one only records 1 and the scan continues. So "ab" ends with 1, and "a" followed by a
         * Hebrew letter returns 0.
         */
        public int resolve(CharSequence text, int start, int count) {
            int bestDir = 2;
            for (int i = start; i < start + count; i++) {
                switch (DirectionHeuristics.classifyStrength(Character.getDirectionality(text.charAt(i)))) {
                    case 0:
                        if (this.rtl) {
                            return 0;
                        } else {
                            bestDir = 0;
                            break;
                        }
                    case 1:
                        if (this.rtl) {
                            bestDir = 1;
                            break;
                        } else {
                            return 1;
                        }
                    default:
                        break;
                }
            }
            // Any recorded strong character yields the direction opposite to the one searched for;
            // 2 means nothing strong was seen.
            if (bestDir != 2) {
                return this.rtl ? 1 : 0;
            } else {
                return 2;
            }
        }
    }

    private static abstract class BaseHeuristic implements DirectionHeuristic {
        private final DirectionAlgorithm algorithm;

        protected abstract boolean isRtl();

        BaseHeuristic(DirectionAlgorithm algorithm) {
            this.algorithm = algorithm;
        }

        @Override
        public boolean isRtl(CharSequence str, int start, int count) {
            // Rejects a null sequence, a negative start or count, and a span past the end; the
            // subtraction form cannot overflow. For length 5, start 3 and count 3, 5 - 3 = 2 < 3,
            // so it throws.
            if (str == null || start < 0 || count < 0 || str.length() - count < start) {
                throw new IllegalArgumentException();
            } else if (this.algorithm == null) {
                // With no algorithm, the fallback alone decides.
                return isRtl();
            } else {
                return checkRtl(str, start, count);
            }
        }

        private boolean checkRtl(CharSequence text, int start, int count) {
            // Code 0 means right to left and 1 left to right; 2 defers to the fallback.
            switch (this.algorithm.resolve(text, start, count)) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return isRtl();
            }
        }
    }

    private static class FixedDirection extends BaseHeuristic {
        private final boolean rtl;

        FixedDirection(DirectionAlgorithm algorithm, boolean rtl) {
            super(algorithm);
            this.rtl = rtl;
        }

        @Override
        protected boolean isRtl() {
            return this.rtl;
        }
    }

    private static class LocaleDirection extends BaseHeuristic {
        /**
         * Has no algorithm, so the answer comes from the default locale read at each call, not
         * from the text.
         */
        static final LocaleDirection INSTANCE = new LocaleDirection();

        LocaleDirection() {
            super(null);
        }

        @Override
        protected boolean isRtl() {
            // 1 is the platform's right-to-left layout direction.
            return LocaleLayout.layoutDirectionOf(Locale.getDefault()) == 1;
        }
    }

    /**
     * Maps Java directionality to scan codes: L (0) gives 1, R and AL (1, 2) give 0, and
     * everything else gives 2.
     */
    static int classifyStrength(int directionality) {
        switch (directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Same mapping as classifyStrength, plus the embedding and override marks: LRE and LRO (14,
     * 15) count as left to right, and RLE and RLO (16, 17) as right to left.
     */
    static int classifyRtl(int directionality) {
        switch (directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                switch (directionality) {
                    case 14:
                    case 15:
                        return 1;
                    case 16:
                    case 17:
                        return 0;
                    default:
                        return 2;
                }
        }
    }
}
