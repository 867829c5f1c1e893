/*
 * Chooses a computer player's move from its money, the current stake (Round.chaalValue), the round
 * number, its temperament flags and its hand type. handDecision is the entry point: it decides
 * between blind play and seeing the cards, passes seen players to seenProcedure, and finally
 * publishes a think delay to GameRenderer. The delay lives in the static DecisionTime, which the
 * branches write before returning. SideShowRequest answers a side-show request and writes
 * GameRenderer.decisionTime itself.
 */
package com.garrinor.offlineteenpatti.object;

import com.garrinor.offlineteenpatti.enums.CardRanks;
import com.garrinor.offlineteenpatti.enums.TypeOfDecisions;
import com.garrinor.offlineteenpatti.screens.GameRenderer;
import com.garrinor.offlineteenpatti.screens.GameScreen;
import com.garrinor.offlineteenpatti.util.CardProcessor;

class DecisionMaker {


 /**
  * Shared across all players and calls; a path that does not assign it, such as the null default
  * in seenProcedure, passes the previous value on to GameRenderer.
  */
 private static long DecisionTime = 20000;

 static TypeOfDecisions handDecision(Player player) {
  TypeOfDecisions decisions;

  // A player who cannot cover the stake packs at once, seen or not.
  if (Round.chaalValue > player.getPlayerMoney()) {
   decisions = TypeOfDecisions.Pack;
   DecisionTime = 3000;
  } else if (!player.isPlayerSeenCards()) {
   // Blind play needs more than five stakes (for example, 600 against a chaal of 100), a round
   // below 8 and a bold player; otherwise the player looks at the cards.
   if (player.getPlayerMoney() > 5 * Round.chaalValue && Round.roundNumber < 8 && player.isPlayerBoldNature()) {
    if (player.isPlayerBluffer()) {
     decisions = TypeOfDecisions.Double;
     DecisionTime = 3000;
    } else {
     // With fewer than three active and a rival already seen, a non-bluffer looks too;
     // setPlayerSeenCards runs before seenProcedure so the new state is in place.
     if (Round.getActivePlayersCount() < 3 && isOthersSeen(GameScreen.getGameScreenInstance(), player)) {
      player.setPlayerSeenCards(true);
      decisions = seenProcedure(player);
     } else {
      decisions = TypeOfDecisions.Chaal;
      DecisionTime = 2000;
     }
    }
   } else {
    player.setPlayerSeenCards(true);
    decisions = seenProcedure(player);
   }
  } else {
   decisions = seenProcedure(player);
  }
  // The timer flag and delay are set whichever branch above was taken.
  GameRenderer.isDecisionTimer = true;
  GameRenderer.decisionTime = DecisionTime;
  return decisions;
 }

 private static TypeOfDecisions seenProcedure(Player player) {
  GameScreen gameScreenInstance = GameScreen.getGameScreenInstance();
  // More than three stakes in hand lets the player keep betting; 300 against a chaal of 100 is not
  // enough.
  boolean condition = player.getPlayerMoney() > 3 * Round.chaalValue;

  switch (player.getTypeOfCardSet()) {

   case Trail:
    if (condition) {
     if (player.isPlayerBluffer()) {
      DecisionTime = 3000;
      return TypeOfDecisions.Chaal;
     } else {
      DecisionTime = 2500;
      return TypeOfDecisions.Double;
     }
    } else {
     if (gameScreenInstance.getPreviousActivePlayer().isPlayerSeenCards())
      return sideShow(player);
     else
      return showOrPack();
    }

   case Pair:
    // Tests the card at index 1 of the list CardProcessor returns, which must rank above Seven in
    // enum order.
    boolean highPairCondition = (CardProcessor.getCardProcessorInstance().getCardsValueDisplacedByOneAndSorted(player.getPlayerCards()).get(1).getCardRank()
     .ordinal() > CardRanks.Seven.ordinal());
    if (condition && highPairCondition) {
     if (player.isPlayerBluffer()) {
      DecisionTime = 2500;
      return TypeOfDecisions.Double;
     } else {
      DecisionTime = 3000;
      return TypeOfDecisions.Chaal;
     }
    } else {
     if (condition && gameScreenInstance.getPreviousActivePlayer().isPlayerSeenCards())
      return sideShow(player);
     else if (condition && !isOthersSeen(gameScreenInstance, player)) {
      DecisionTime = 3000;
      return TypeOfDecisions.Chaal;
     } else
      return showOrPack();
    }

   case HighCards:
    // True if any of the three cards is A or ranks above Q in enum order.
    boolean highCardCondition = ((player.getPlayerCards()[0].getCard().getCardRank() == CardRanks.A) ||
     (player.getPlayerCards()[1].getCard().getCardRank() == CardRanks.A) ||
     (player.getPlayerCards()[2].getCard().getCardRank() == CardRanks.A) ||
     (player.getPlayerCards()[0].getCard().getCardRank().ordinal() > CardRanks.Q.ordinal()) ||
     (player.getPlayerCards()[1].getCard().getCardRank().ordinal() > CardRanks.Q.ordinal()) ||
     (player.getPlayerCards()[2].getCard().getCardRank().ordinal() > CardRanks.Q.ordinal()));
    if (highCardCondition) {
     if (!isOthersSeen(gameScreenInstance, player) && condition) {
      if (player.isPlayerBluffer()) {
       DecisionTime = 2500;
       return TypeOfDecisions.Double;
      } else {
       DecisionTime = 3000;
       return TypeOfDecisions.Chaal;
      }
     } else if (condition && gameScreenInstance.getPreviousActivePlayer().isPlayerSeenCards()) {
      return sideShow(player);
     } else
      return showOrPack();
    } else
     return showOrPack();

   case Color:
   case RegularSequence:
   case PureSequence:
   case PureSequenceOfAKQ:
   case RegularSequenceOfAKQ:
    // The later a hand type sits in the enum, the longer it may keep raising: a type at ordinal 4
    // plays on while roundNumber is below 7.
    int raiseRoundLimit = player.getTypeOfCardSet().ordinal() + 3;
    boolean isBeforeRaiseLimit;
    if (player.isPlayerBluffer()) {
     isBeforeRaiseLimit = Round.roundNumber < raiseRoundLimit;
     if (condition && isBeforeRaiseLimit) {
      DecisionTime = 2500;
      return TypeOfDecisions.Double;
     } else {
      if (gameScreenInstance.getPreviousActivePlayer().isPlayerSeenCards())
       return sideShow(player);
      else
       return showOrPack();
     }
    } else {
     isBeforeRaiseLimit = Round.roundNumber < raiseRoundLimit;
     if (condition && isBeforeRaiseLimit) {
      DecisionTime = 3000;
      return TypeOfDecisions.Chaal;
     } else {
      if (gameScreenInstance.getPreviousActivePlayer().isPlayerSeenCards())
       return sideShow(player);
      else
       return showOrPack();
     }
    }

   default:
    return null;
  }
 }

 private static TypeOfDecisions sideShow(Player player) {
  // Allows up to three side shows per player (counts 0, 1 and 2), and only with more than two
  // active; the count rises only when SideShow is returned.
  if (player.getSideShowCount() < 3) {
   if (Round.getActivePlayersCount() > 2) {
    player.incrementSideShowCount();
    DecisionTime = 2500;
    return TypeOfDecisions.SideShow;
   } else {
    return showOrPack();
   }
  } else
   return showOrPack();
 }

 private static TypeOfDecisions showOrPack() {
  // With two or fewer players left, this never packs; SideShow is returned instead.
  if (Round.getActivePlayersCount() <= 2) {
   DecisionTime = 3000;
   return TypeOfDecisions.SideShow;
  } else {
   DecisionTime = 2000;
   return TypeOfDecisions.Pack;
  }
 }

 /**
  * Runs seenProcedure first, which can change DecisionTime; a side show that it counts is given
  * back, as answering asks for none. If that yields SideShow, the answer is true. Otherwise strong
  * sets answer false, and middle sets answer true only when money is at most ten stakes.
  */
 static boolean SideShowRequest(Player player) {
  // Middle hands refuse only above ten stakes: 1000 against a chaal of 100 is not above, so they
  // accept.
  boolean condition = (player.getPlayerMoney() > 10 * Round.chaalValue);

  int sideShowCount = player.getSideShowCount();
  TypeOfDecisions decisions = seenProcedure(player);
  if (player.getSideShowCount() > sideShowCount)
   player.decrementSideShowCount();
  if (decisions == TypeOfDecisions.SideShow) {
   return true;
  }
  switch (player.getTypeOfCardSet()) {
   case PureSequenceOfAKQ:
   case PureSequence:
   case Trail:
    // These branches write GameRenderer.decisionTime directly instead of DecisionTime.
    GameRenderer.decisionTime = 2500;
    return false;

   case RegularSequenceOfAKQ:
   case RegularSequence:
   case Color:
    GameRenderer.decisionTime = 4000;
    return !condition;

   case Pair:
    boolean highPairCondition = (CardProcessor.getCardProcessorInstance().getCardsValueDisplacedByOneAndSorted(player.getPlayerCards()).get(1).getCardRank()
     .ordinal() > CardRanks.Seven.ordinal());
    if (highPairCondition) {
     GameRenderer.decisionTime = 2500;
     return !condition;
    } else {
     GameRenderer.decisionTime = 3000;
     return true;
    }

   case HighCards:
    GameRenderer.decisionTime = 2000;
    return true;

   default:
    GameRenderer.decisionTime = 5000;
    return true;
  }
 }

 /**
  * True if any active player other than the one deciding has seen.
  */
 private static boolean isOthersSeen(GameScreen gameScreenInstance, Player decider) {
  boolean isOthersCardsSeen = false;

  // Compares players by reference, so only the decider itself is skipped.
  for (Player player : gameScreenInstance.players) {
   if (player != decider && player.isPlayerActive() && player.isPlayerSeenCards()) {
    isOthersCardsSeen = true;
    break;
   }
  }
  return isOthersCardsSeen;
 }
}
