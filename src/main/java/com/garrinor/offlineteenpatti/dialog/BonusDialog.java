/*
 * Builds a daily-bonus panel on its own scene2d Stage: a backdrop, a title and a subtitle, seven
 * chip icons laid over a scrollable row of seven day cards, and a close button. initBonusDialog
 * saves the caller's input processor, sends input to the new stage and sets showBonus. Close
 * clears showBonus, restores that processor and disposes the stage. draw steps and renders the
 * stage, so it belongs only in the window where showBonus is true. The card whose day equals
 * SavedThings.getBonusNumber() gets the highlighted style and "Today" text, and every card's
 * amount is a fixed base times SavedThings.getlevel(5).
 */
package com.garrinor.offlineteenpatti.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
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
import com.garrinor.offlineteenpatti.util.Constants;
import com.garrinor.offlineteenpatti.util.Resources;
import com.garrinor.offlineteenpatti.util.SavedThings;

public class BonusDialog {

	/**
	 * A new stage is created by each initBonusDialog and disposed by Close; draw dereferences it,
	 * so calling draw before the first init throws NullPointerException.
	 */
	private static Stage stage;
	/**
	 * The processor that was active before the dialog opened; Close hands input back to it.
	 */
	private static InputProcessor inputProcessor;
	public static boolean showBonus = false;
	/**
	 * The panel is 14 by 7 GUI ratio units with its bottom-left corner one unit in from the
	 * origin; every other position in this class is offset from x and y.
	 */
	public static float width = Constants.GUI_RATIO_WIDTH*14.0f;
	public static float height = Constants.GUI_RATIO_HEIGHT*7f;
	public static float x = Constants.GUI_RATIO_WIDTH;
	public static float y = Constants.GUI_RATIO_HEIGHT;

	public static void initBonusDialog(InputProcessor previousInputProcessor)
	{
		inputProcessor = previousInputProcessor ; 
				
		// Seven cards at 1.9 units each total 13.3 units, which matches the pane width set below,
		// so the row fills the pane edge to edge.
		Table table = new Table();
		ScrollPane scrollPane = new ScrollPane(table);
		// The pane starts 1.1 units above the backdrop's bottom edge, clearing the one-unit-high
		// close button that sits at y.
		scrollPane.setPosition(x+Constants.GUI_RATIO_WIDTH*0.35f,y+Constants.GUI_RATIO_HEIGHT*1.1f);
		scrollPane.setWidth(Constants.GUI_RATIO_WIDTH*13.3f);
		scrollPane.setHeight(Constants.GUI_RATIO_HEIGHT*3.7f);

		Image back = new Image(Resources.TextureSkin.getDrawable("dialogback"));
		back.setPosition(x , y);
		back.setWidth(width);
		back.setHeight(height);

		// Chip n sits at 0.55 + 1.9·(n−1) units, while card n starts at 0.35 + 1.9·(n−1), so each
		// 1.5-unit chip has a 0.2-unit margin on both sides of its 1.9-unit card. Both sides use
		// GUI_RATIO_WIDTH, so the chips are square.
		Image image1 = new Image(Resources.Chip2);
		image1.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image1.setPosition(x+Constants.GUI_RATIO_WIDTH*0.55f,y+Constants.GUI_RATIO_HEIGHT*2.2f);
		Image image2 = new Image(Resources.Chip2);
		image2.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image2.setPosition(x+Constants.GUI_RATIO_WIDTH*2.45f,y+Constants.GUI_RATIO_HEIGHT*2.2f);
		Image image3 = new Image(Resources.Chip2);
		image3.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image3.setPosition(x+Constants.GUI_RATIO_WIDTH*4.35f,y+Constants.GUI_RATIO_HEIGHT*2.2f);
		Image image4 = new Image(Resources.Chip2);
		image4.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image4.setPosition(x+Constants.GUI_RATIO_WIDTH*6.25f,y+Constants.GUI_RATIO_HEIGHT*2.2f);
		Image image5 = new Image(Resources.Chip2);
		image5.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image5.setPosition(x+Constants.GUI_RATIO_WIDTH*8.15f,y+Constants.GUI_RATIO_HEIGHT*2.2f);
		Image image6 = new Image(Resources.Chip2);
		image6.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image6.setPosition(x+Constants.GUI_RATIO_WIDTH*10.05f,y+Constants.GUI_RATIO_HEIGHT*2.2f);
		Image image7 = new Image(Resources.Chip2);
		image7.setSize(Constants.GUI_RATIO_WIDTH*1.5f,Constants.GUI_RATIO_WIDTH*1.5f);
		image7.setPosition(x+Constants.GUI_RATIO_WIDTH*11.95f,y+Constants.GUI_RATIO_HEIGHT*2.2f);

		LabelStyle label_style_1 = new LabelStyle();
		label_style_1.background = Resources.TextureSkin.getDrawable("flatclipdown1");
		label_style_1.font = Resources.FontNormal;
		Label label1 = new Label(Constants.DailyBonus, label_style_1);
		label1.setAlignment(Align.center);
		label1.setPosition(x+Constants.GUI_RATIO_WIDTH*4.5f, y+Constants.GUI_RATIO_HEIGHT*6.0f);
		label1.setSize(Constants.GUI_RATIO_WIDTH*5.0f, Constants.GUI_RATIO_HEIGHT);
		
		LabelStyle label_style_2 = new LabelStyle();
		label_style_2.font = Resources.FontBig;
		label_style_2.fontColor = Color.ORANGE;
		Label label2 = new Label(Constants.KeepComingDaily, label_style_2);
		label2.setAlignment(Align.center);
		label2.setSize(Constants.GUI_RATIO_WIDTH*5.0f, Constants.GUI_RATIO_HEIGHT);
		// This label is centred on the whole viewport rather than on x. It must be positioned
		// after setSize because the position uses getWidth.
		label2.setPosition(Constants.GUI_VIEWPORT_WIDTH/2f-label2.getWidth()/2f, y+Constants.GUI_RATIO_HEIGHT*4.9f);

		LabelStyle label_style_3 = new LabelStyle();
		label_style_3.background = Resources.TextureSkin.getDrawable("dialogedit");
		label_style_3.font = Resources.FontSmall;
		
		// highlighted style for the bonus day that is today
		LabelStyle label_style_4 = new LabelStyle();
		label_style_4.background = Resources.TextureSkin.getDrawable("button5");
		label_style_4.font = Resources.FontSmall;

		Label label5 ;		
		// For example, if getBonusNumber() returns 3, only label7 reads Today. If getlevel(5)
		// returns 2, day 1 shows 750·2 = 1500, formatted by getChaalString. The six line breaks
		// leave blank space between the heading and the amount, where a chip icon overlaps the
		// card.
		if(SavedThings.getBonusNumber() == 1)
		{
			label5 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(750*SavedThings.getlevel(5)), label_style_4);
			// The first argument places the text block at the top of the card, and the second
			// centres each line within that block.
			label5.setAlignment(Align.top , Align.center);
		}else
		{
			label5 = new Label(Constants.Day+" 1"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(750*SavedThings.getlevel(5)), label_style_3);
			label5.setAlignment(Align.top , Align.center);
		}
		
		Label label6 ;		
		if(SavedThings.getBonusNumber() == 2)
		{
			label6 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(2250*SavedThings.getlevel(5)), label_style_4);
			label6.setAlignment(Align.top , Align.center);
		}else
		{
			label6 = new Label(Constants.Day+" 2"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(2250*SavedThings.getlevel(5)), label_style_3);
			label6.setAlignment(Align.top , Align.center);	
		}

		Label label7 ;		
		if(SavedThings.getBonusNumber() == 3)
		{
			label7 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(2850*SavedThings.getlevel(5)), label_style_4);
			label7.setAlignment(Align.top , Align.center);
		}else
		{
			label7 = new Label(Constants.Day+" 3"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(2850*SavedThings.getlevel(5)), label_style_3);
			label7.setAlignment(Align.top , Align.center);
		}
		
		Label label8 ;		
		if(SavedThings.getBonusNumber() == 4)
		{
			label8 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(3300*SavedThings.getlevel(5)), label_style_4);
			label8.setAlignment(Align.top , Align.center);
		}else
		{
			label8 = new Label(Constants.Day+" 4"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(3300*SavedThings.getlevel(5)), label_style_3);
			label8.setAlignment(Align.top , Align.center);
		}
		
		Label label9 ;		
		if(SavedThings.getBonusNumber() == 5)
		{
			label9 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(3750*SavedThings.getlevel(5)), label_style_4);
			label9.setAlignment(Align.top , Align.center);
		}else
		{
			label9 = new Label(Constants.Day+" 5"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(3750*SavedThings.getlevel(5)), label_style_3);
			label9.setAlignment(Align.top , Align.center);
		}
		
		Label label10 ;		
		if(SavedThings.getBonusNumber() == 6)
		{
			label10 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(4200*SavedThings.getlevel(5)), label_style_4);
			label10.setAlignment(Align.top, Align.center);
		}else
		{
			label10 = new Label(Constants.Day+" 6"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(4200*SavedThings.getlevel(5)), label_style_3);
			label10.setAlignment(Align.top , Align.center);
		}
		
		Label label11 ;		
		if(SavedThings.getBonusNumber() == 7)
		{
			label11 = new Label(Constants.Today+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(4500*SavedThings.getlevel(5)), label_style_4);
			label11.setAlignment(Align.top, Align.center);
		}else
		{
			label11 = new Label(Constants.Day+" 7"+"\n\n\n\n\n\n"+"₹"+Constants.getChaalString(4500*SavedThings.getlevel(5)), label_style_3);
			label11.setAlignment(Align.top, Align.center);
		}
		
		// Up and down share one drawable, so pressing the button shows no visual change.
		TextButtonStyle O_Button_style = new TextButtonStyle();
		O_Button_style.up = Resources.TextureSkin.getDrawable("flatclipup1");
		O_Button_style.down = Resources.TextureSkin.getDrawable("flatclipup1");
		O_Button_style.font = Resources.FontNormal;
		TextButton CloseButton = new TextButton(Constants.Close, O_Button_style);
		// Starting at 6 units with a width of 2 puts the button's centre at 7, the middle of the
		// 14-unit panel.
		CloseButton.setPosition(x+Constants.GUI_RATIO_WIDTH*6, y);
		CloseButton.setSize(Constants.GUI_RATIO_WIDTH*2.0f, Constants.GUI_RATIO_HEIGHT);
		CloseButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Close();
			}
		});

		// There is no row() call, so all seven fixed-size cells form one horizontal row, in day
		// order 1 to 7.
		table.add(label5).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		table.add(label6).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		table.add(label7).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		table.add(label8).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		table.add(label9).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		table.add(label10).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		table.add(label11).width(Constants.GUI_RATIO_WIDTH*1.9f).height(Constants.GUI_RATIO_HEIGHT*3.7f);
		
		// The Android back key closes the dialog just as the close button does; the key is still
		// passed on to super.keyUp.
		stage = new Stage(){
			@Override
			public boolean keyUp(int keyCode) {
				if (keyCode == Keys.BACK) {		
					Close();
				}
				return super.keyUp(keyCode);
			}
		};	
		
		// Actors draw in the order they are added. The chips come after the scroll pane so they
		// render over the cards.
		stage.addActor(back);
		stage.addActor(label1);
		stage.addActor(label2);
		stage.addActor(CloseButton);
		stage.addActor(scrollPane);
		stage.addActor(image1);
		stage.addActor(image2);
		stage.addActor(image3);
		stage.addActor(image4);
		stage.addActor(image5);
		stage.addActor(image6);
		stage.addActor(image7);

		// setCatchBackKey(true) stops the system from acting on the back key, so keyUp above
		// receives it.
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
		
		// The flag is set last, after the stage and input routing are ready.
		showBonus = true;
	}

	/**
	 * Input is handed back to the saved processor before the stage is disposed, so no input
	 * reaches a disposed stage.
	 */
	protected static void Close() {
		showBonus = false;
		Gdx.input.setInputProcessor(inputProcessor);
		stage.dispose();
	}

	/**
	 * act advances actor actions and then draw renders the stage; call it once per frame while
	 * showBonus is true.
	 */
	public static void draw() {
		stage.act();
		stage.draw();
	}
}
