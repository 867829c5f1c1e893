/*
 * Thirteen card ranks, declared A through K. Each constant overrides getDecrementedCardRank to
 * return the rank directly below it. The step wraps around: Two goes down to A, and A goes down to
 * K, so repeated calls cycle through all thirteen.
 */
package com.garrinor.offlineteenpatti.enums;

public enum CardRanks {
    /**
     * A steps down to K, which closes the cycle, while A's declaration puts it at ordinal 0.
     */
    A{
        public CardRanks getDecrementedCardRank () {
            return K;
        }
    },
    Two{
        public CardRanks getDecrementedCardRank () {
            return A;
        }
    },
    Three{
        public CardRanks getDecrementedCardRank () {
            return Two;
        }
    },
    Four{
        public CardRanks getDecrementedCardRank () {
            return Three;
        }
    },
    Five{
        public CardRanks getDecrementedCardRank () {
            return Four;
        }
    },
    Six{
        public CardRanks getDecrementedCardRank () {
            return Five;
        }
    },
    Seven{
        public CardRanks getDecrementedCardRank () {
            return Six;
        }
    },
    Eight{
        public CardRanks getDecrementedCardRank () {
            return Seven;
        }
    },
    Nine{
        public CardRanks getDecrementedCardRank () {
            return Eight;
        }
    },
    Ten{
        public CardRanks getDecrementedCardRank () {
            return Nine;
        }
    },
    J{
        public CardRanks getDecrementedCardRank () {
            return Ten;
        }
    },
    Q{
        public CardRanks getDecrementedCardRank () {
            return J;
        }
    },
    K{
        public CardRanks getDecrementedCardRank () {
            return Q;
        }
    };

    /**
     * Every constant above overrides this, so no declared rank returns null here.
     */
    public CardRanks getDecrementedCardRank () {
        return null;
    }
}
