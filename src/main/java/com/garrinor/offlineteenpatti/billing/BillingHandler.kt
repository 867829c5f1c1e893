/*
 * Sells chip bundles through Google Play Billing and credits the bought chips to a saved balance.
 * setupBillingClient must run first: it builds the client with this object as its purchase
 * listener, connects, and on success queries Play for details of every key in skuMap into
 * skuDetailsList. launchPurchaseFlow finds the loaded details for a product id and opens the Play
 * purchase screen. Play then reports back through onPurchasesUpdated, which consumes the purchase
 * so the bundle can be bought again, adds the mapped chip count to saved slot 5, refreshes the
 * game and menu displays and shows a confirmation dialog.
 */
package com.garrinor.offlineteenpatti.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.garrinor.offlineteenpatti.screens.GameScreen
import com.garrinor.offlineteenpatti.screens.MainMenuScreen
import com.garrinor.offlineteenpatti.util.SavedThings

class BillingHandler(private val activity: Activity, private val context: Context) : PurchasesUpdatedListener {
	private lateinit var billingClient: BillingClient
	/**
	 * Maps each product id to the chips it grants. The keys are both the ids sent to Play and the
	 * lookup used after consumption, so a purchased id must be a key here because that lookup uses
	 * !!.
	 */
	private val skuMap = hashMapOf(
		"6_lakh_chips" to 600000L,
		"15_lakh_chips" to 1500000L,
		"45_lakh_chips" to 4500000L,
		"1_crore_chips_for_rs_100" to 10000000L,
		"2_crore_chips_for_rs_190" to 20000000L,
		"5_crore_chips_for_rs_450" to 50000000L,
		"10_crore_chips_for_rs_900" to 100000000L,
		"20_crore_chips_for_rs_1900" to 200000000L,
		"50_crore_chips" to 500000000L,
		"100_crore_chips" to 1000000000L,
		"500_crore_chips" to 5000000000L
	)

	/**
	 * Stays empty until the details query succeeds; until then launchPurchaseFlow finds nothing
	 * and only shows the error toast.
	 */
	private var skuDetailsList: ArrayList<SkuDetails> = ArrayList()
	/**
	 * A Handler built with no argument binds to the looper of the thread that creates this object,
	 * so the posted dialog runs on that thread.
	 */
	private val mHandler = Handler()

	fun setupBillingClient() {
		billingClient =
			BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

		billingClient.startConnection(object : BillingClientStateListener {
			override fun onBillingSetupFinished(billingResult: BillingResult) {
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					println("BILLING | startConnection | RESULT OK")
					// Products load only after a successful connection; a failed setup or a
					// disconnect is only logged.
					loadProducts()
				} else {
					println("BILLING | startConnection | RESULT: $billingResult.responseCode")
				}
			}

			override fun onBillingServiceDisconnected() {
				println("BILLING | onBillingServiceDisconnected | DISCONNECTED")
			}
		})

	}

	private fun loadProducts() {
		if (billingClient.isReady) {
			val skuDetailsParams =
				SkuDetailsParams.newBuilder().setSkusList(skuMap.keys.toList())
					.setType(BillingClient.SkuType.INAPP).build()
			billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, mutableList ->
				// Process the result.
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					skuDetailsList = mutableList as ArrayList<SkuDetails>
					println(
						"querySkuDetailsAsync, responseCode: ${billingResult.responseCode}, skuDetailsList: $skuDetailsList"
					)
				} else {
					println("Can't querySkuDetailsAsync, responseCode: ${billingResult.responseCode}")
				}
			}
		} else {
			println("Billing Client not ready")
		}
	}

	fun launchPurchaseFlow(skuString: String) {
		val skuDetails = skuDetailsList.find { skuDetails1 ->
			skuDetails1.sku == skuString
		}
		// A product id missing from the loaded details, or a client that is not connected, ends in
		// the toast instead of a purchase screen.
		if (billingClient.isReady && skuDetails != null) {
			val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
			billingClient.launchBillingFlow(activity, billingFlowParams)
		} else {
			Toast.makeText(context, "Sorry, Something went wrong. Try Again!", Toast.LENGTH_SHORT)
				.show()
		}
	}

	override fun onPurchasesUpdated(
		billingResult: BillingResult, purchaseList: MutableList<Purchase>?
	) {
		println("onPurchasesUpdated: ${billingResult.responseCode})")
		allowMultiplePurchases(purchaseList)
	}

	private fun allowMultiplePurchases(purchaseList: MutableList<Purchase>?) {
		// Only the first purchase of the update is handled; a null list gives null and nothing
		// happens.
		val purchase = purchaseList?.first()
		// Purchases in any other state, such as pending, are neither consumed nor credited.
		if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
			val consumeParams =
				ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
			billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
				if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
					// Chips are credited only after Play confirms consumption of this purchase's
					// token; for example, buying "15_lakh_chips" adds 1500000 to slot 5.
					if (purchase.purchaseToken == purchaseToken) {
						println("AllowMultiplePurchases success, responseCode: ${billingResult.responseCode})")
						saveBalanceAndAlertUser(skuMap[purchase.skus[0]]!!)
					}
				} else {
					println("Can't allowMultiplePurchases, responseCode: ${billingResult.responseCode})")
				}
			}
		}
	}

	private fun saveBalanceAndAlertUser(amount: Long) {
		// Deposit the amount
		//using 5 as index for deposit
		SavedThings.setmoney(5, SavedThings.getmoney(5) + amount)
		// The player at index 4 is given the new saved total, so the game screen shows the same
		// balance.
		val mainMenuPlayer = GameScreen.getGameScreenInstance().players[4]
		mainMenuPlayer.setPlayerMoney(SavedThings.getmoney(5))
		// The menu strip is refreshed only if its label already exists.
		if (MainMenuScreen.playerMoneyLabel != null) {
			MainMenuScreen.setMenuAmountStripText()
		}
		//show a dialog as confirmation
		val builder = AlertDialog.Builder(context)
		builder.setTitle("Congratulations")
		// The balance is read after the deposit: with 200000 saved and "6_lakh_chips" bought, the
		// message reports 600000 added and a balance of 800000.
		builder.setMessage("₹ $amount Added to your Account Now your Balance is ₹ ${SavedThings.getmoney(5)}")
		builder.setNeutralButton("OK", null)

		// Show the dialog on the handler's thread
		mHandler.post {
			val dialog = builder.create()
			dialog.show()
		}
	}
}
