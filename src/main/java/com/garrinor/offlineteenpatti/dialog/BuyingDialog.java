/*
 * Shows a chip shop on its own Stage: a backdrop, a title, a close icon and a scrollable grid of
 * eleven purchase buttons. Each button sends a fixed product ID string to
 * TeenPattiGame.nativeinterface.PurchaseItem, and this class changes no chip balance itself.
 * initBuyChipsDialog calls buttons() to build the buttons, lays them out as two rows of five plus
 * one full-width button, replaces any earlier stage and sends input to the new stage. Close clears
 * showBuyingDialog and hands input to EarnChipsDialog.stage, not to whatever processor was active
 * before. draw steps and renders the stage.
 */
package com.garrinor.offlineteenpatti.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.Align;
import com.garrinor.offlineteenpatti.TeenPattiGame;
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;

public class BuyingDialog {
	private static Stage stage;
	static boolean showBuyingDialog = false;
	/**
	 * At 15/16 of the viewport width and 8/9 of its height, with half a unit of margin on the left
	 * and bottom, the panel is centred (0.5 + 15 + 0.5 = 16, 0.5 + 8 + 0.5 = 9). Inside the panel,
	 * width/15 and height/8 serve as layout units.
	 */
	public static float width = Constants.GUI_VIEWPORT_WIDTH/16f*15f;
	public static float height = Constants.GUI_VIEWPORT_HEIGHT/9f*8f;
	public static float x = Constants.GUI_VIEWPORT_WIDTH/16f*0.5f;
	public static float y = Constants.GUI_VIEWPORT_HEIGHT/9f*0.5f;

	/**
	 * These are static so that buttons() can create them and initBuyChipsDialog can place them;
	 * each opening replaces them with new buttons.
	 */
	private static TextButton Option1;
	private static TextButton Option2;
	private static TextButton Option3;
	private static TextButton Option4;
	private static TextButton Option5;
	private static TextButton Option6;
	private static TextButton Option7;
	private static TextButton Option8;
	private static TextButton Option9;
	private static TextButton Option10;
	private static TextButton Option11;
	private static TextButton CloseButton;
	/**
	 * Each ID is passed to PurchaseItem exactly as written, so editing one changes the product the
	 * purchase request names.
	 */
	private static String SKU_6_Lakh = "6_lakh_chips";
	private static String SKU_15_Lakh = "15_lakh_chips";
	private static String SKU_45_Lakh = "45_lakh_chips";
	private static String SKU_1_Crore = "1_crore_chips_for_rs_100";
	private static String SKU_2_Crore = "2_crore_chips_for_rs_190";
	private static String SKU_5_Crore = "5_crore_chips_for_rs_450";
	private static String SKU_10_Crore = "10_crore_chips_for_rs_900";
	private static String SKU_20_Crore = "20_crore_chips_for_rs_1900";
	private static String SKU_50_Crore = "50_crore_chips";
	private static String SKU_100_Crore = "100_crore_chips";
	private static String SKU_500_Crore = "500_crore_chips";

	static void initBuyChipsDialog() {

		Table table = new Table();
		ScrollPane scrollPane = new ScrollPane(table);
		// The pane sits half a unit inside the backdrop and is 14 by 5.5 units, which leaves the
		// band from 6 to 8 units for the title.
		scrollPane.setPosition(x + width / 15f * 0.5f, y + height / 8f * 0.5f);
		scrollPane.setWidth(width / 15f * 14f);
		scrollPane.setHeight(height / 8f * 5.5f);

		Image back = new Image(Resources.TextureSkin.getDrawable("dialogback"));
		back.setPosition(x, y);
		back.setWidth(width);
		back.setHeight(height);

		LabelStyle label_style_1 = new LabelStyle();
		label_style_1.background = Resources.TextureSkin.getDrawable("flatclipdown1");
		label_style_1.font = Resources.FontBig;
		Label label3 = new Label(Constants.ChipShop, label_style_1);
		label3.setAlignment(Align.center);
		// A 6-unit-wide title starting at 4.5 units is centred in the 15-unit panel (4.5 + 3 =
		// 7.5).
		label3.setPosition(x + width / 15f * 4.5f, y + height / 8f * 7.0f);
		label3.setHeight(height / 8f);
		label3.setWidth(width / 15f * 6f);

		showBuyingDialog = true;

		// buttons() must run before the table is filled, because it assigns the Option fields used
		// by the cells below and the CloseButton added to the stage.
		buttons();

		// Each cell is 2.4 units square. Five of them take 12 units, and expand spreads the rest
		// of the 14-unit pane between them; padBottom adds 0.7 units between rows.
		table.add(Option1).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option2).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option3).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option4).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option5).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.row();
		table.add(Option6).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option7).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option8).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option9).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.add(Option10).width(width / 15f * 2.4f).height(height / 8f * 2.4f).expand().padBottom(height / 8f * 0.7f);
		table.row();
		// colspan(5) lets this 14-unit-wide button span the whole third row beneath the five
		// columns.
		table.add(Option11).width(width / 15f * 14.0f).height(height / 8f * 2.4f).expand().colspan(5);

		// An earlier opening's stage and its batch are released before a new one takes its place.
		if (stage != null)
			stage.dispose();
		stage = new Stage() {
			@Override
			public boolean keyUp(int keyCode) {
				if (keyCode == Keys.BACK) {
					Close();
				}
				return super.keyUp(keyCode);
			}
		};

		stage.addActor(back);
		stage.addActor(label3);
		stage.addActor(CloseButton);
		stage.addActor(scrollPane);

		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);

	}

	/**
	 * The stage is left alive here; the next call to initBuyChipsDialog disposes it.
	 */
	private static void Close() {
		showBuyingDialog = false;
		Gdx.input.setInputProcessor(EarnChipsDialog.stage);
	}

	/**
	 * Call only after initBuyChipsDialog has created the stage.
	 */
	public static void draw() {
		stage.act();
		stage.draw();
	}

	/**
	 * All eleven option buttons share one style, with different drawables for the up and pressed
	 * states.
	 */
	private static void buttons() {
		TextButtonStyle button_style = new TextButtonStyle();
		button_style.up = Resources.TextureSkin.getDrawable("dialogedit");
		button_style.down = Resources.TextureSkin.getDrawable("edi");
		button_style.font = Resources.FontNormal;		
		
		TextButtonStyle O_Button_style = new TextButtonStyle();
		O_Button_style.up = Resources.TextureSkin.getDrawable("close");
		O_Button_style.down = Resources.TextureSkin.getDrawable("close");
		O_Button_style.font = Resources.FontNormal;
		CloseButton = new TextButton("", O_Button_style);
		// The close icon is a 0.5-unit square; both of its sides use width/15. It is placed near
		// the top-right corner, 14.3 units across and 7.3 units up.
		CloseButton.setPosition(x + width / 15f * 14.3f, y + height / 8f * 7.3f);
		CloseButton.setSize(width / 15f * 0.5f, width / 15f * 0.5f);
		CloseButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Close();
			}
		});

		// The first line of the label is the chip amount and the second is the displayed price.
		// Each click sends only the matching ID string and waits for no result.
		Option1 = new TextButton("6 Lakhs" + "\n" + "₹ 10", button_style);
		Option1.getLabel().setAlignment(Align.center);
		Option1.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {					
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_6_Lakh);
			}

		});

		Option2 = new TextButton("15 Lakhs" + "\n" + "₹ 20", button_style);
		Option2.getLabel().setAlignment(Align.center);
		Option2.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {					
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_15_Lakh);
			}

		});

		Option3 = new TextButton("45 Lakhs" + "\n" + "₹ 50", button_style);
		Option3.getLabel().setAlignment(Align.center);
		Option3.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {		
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_45_Lakh);
			}

		});
		
		Option4 = new TextButton("1 Crore" + "\n" + "₹ 100", button_style);
		Option4.getLabel().setAlignment(Align.center);
		Option4.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {					
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_1_Crore);
			}

		});

		Option5 = new TextButton("2 Crore" + "\n" + "₹ 190", button_style);
		Option5.getLabel().setAlignment(Align.center);
		Option5.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {		
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_2_Crore);
			}

		});

		Option6 = new TextButton("5 Crore" + "\n" + "₹ 450", button_style);
		Option6.getLabel().setAlignment(Align.center);
		Option6.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {					
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_5_Crore);
			}

		});
		
		Option7 = new TextButton("10 Crore" + "\n" + "₹ 850", button_style);
		Option7.getLabel().setAlignment(Align.center);
		Option7.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {					
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_10_Crore);
			}

		});

		Option8 = new TextButton("20 Crore" + "\n" + "₹ 1600", button_style);
		Option8.getLabel().setAlignment(Align.center);
		Option8.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {					
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_20_Crore);
			}

		});

		Option9 = new TextButton("50 Crore" + "\n" + "₹ 3800", button_style);
		Option9.getLabel().setAlignment(Align.center);
		Option9.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {		
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_50_Crore);
			}

		});

		Option10 = new TextButton("100 Crore" + "\n" + "₹ 7500", button_style);
		Option10.getLabel().setAlignment(Align.center);
		Option10.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {		
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_100_Crore);
			}
		});
		
		Option11 = new TextButton("500 Crore" + "\n" + "₹ 26000", button_style);
		Option11.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {		
				TeenPattiGame.nativeinterface.PurchaseItem(SKU_500_Crore);
			}
		});

	}
}
