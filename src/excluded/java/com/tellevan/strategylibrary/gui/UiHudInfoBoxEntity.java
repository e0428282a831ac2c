/*
 * Draws a box on the HUD showing one unit's name, hit points, power, range and armor, plus icons
 * for its effects that have indicators. The constructor lays out label and value texts on the box
 * sprite and attaches the entity to the HUD; showUnitInfo then replaces the value texts through
 * setSafeText, rebuilds the indicator row and tints the box by whether the unit can still act.
 * Touching the box asks mf.adh to hide it. Changes to the scene graph are wrapped in the engine
 * lock.
 */
package com.tellevan.strategylibrary.gui;

import android.graphics.Color;
import android.util.Log;

import com.tellevan.strategylibrary.Const;
import com.tellevan.strategylibrary.Defines;
import com.tellevan.strategylibrary.GameForm;
import com.tellevan.strategylibrary.PreparedTextures;
import com.tellevan.strategylibrary.R;
import com.tellevan.strategylibrary.Unit;
import com.tellevan.strategylibrary.UnitSamples;
import com.tellevan.strategylibrary.docs.DocHandler;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.ColorUtils;

/**
 * Responsible for showing basic unit info in a rectangle.
 *
 */
public class UiHudInfoBoxEntity extends Entity {

	GameForm mf;
	
	Text txName;
	Text txHpValue;
	Text txArmorValue;
	Text txRangeValue;
	Text txPowerValue;
	
	AnimatedSprite box;	
	
	int boxBg = Color.WHITE;
	int txtColor = Color.BLACK;
	/**
	 * Box tint once the unit has no remaining action; otherwise boxBg is used.
	 */
	int boxBgDisabled = 0xff7d7d7d;
	
	int boxHeight = 70;
	int boxWidth = 140;
	
	int textDistance = 9;
	
	/**
	 * Space between the indicator strip and the first stat row; with indicatorMaxHeight it
	 * reserves the strip under the name.
	 */
	int textGapForIndicators = 2;
	
	int textValueLeft = 45;
	
	int textLeft = 8;
	int textTop = 5;
	
	/**
	 * Indicators taller than this are scaled down to it, keeping their aspect ratio.
	 */
	int indicatorMaxHeight = 10;
	
	ArrayList<Text> allTexts;
	ArrayList<AnimatedSprite> effectIndicators;
	
	float textScale = 0.6f;
	
	public UiHudInfoBoxEntity(Unit showUnitInfoIfNotNull, final GameForm mf){
		this.mf = mf;

		Font f = this.mf.mFontScoreTexts;
		
		// Positioned at x 0 and y CAMERA_HEIGHT minus boxHeight.
		this.box = new AnimatedSprite(0, GameForm.CAMERA_HEIGHT-boxHeight, 
				PreparedTextures.get(mf, mf.getTextureManager(), PreparedTextures.TEXTURE_HUD_UNIT_INFO_BOX), this.mf.getVertexBufferObjectManager() ){
			
			@Override
			public boolean onAreaTouched(
					TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				// Any touch on the box hides it and consumes the event.
				mf.adh.hideUnitInfoBox(mf);
				return true;
			}
			
		};
		this.attachChild(this.box);	
		
		int y = textTop;						
		
		allTexts = new ArrayList<Text>();
		// Value texts start with a one-character placeholder; setSafeText swaps in new Text
		// objects when a unit is shown.
		txName = new Text		(textLeft,y,f,"a", mf.getVertexBufferObjectManager());
		allTexts.add(txName);
		// The first stat row skips the indicator strip: y goes from 5 to 5 + 2 + 10 + 9 = 26 for
		// HP, then 35, 44 and 53 for power, range and armor.
		y += (textGapForIndicators+indicatorMaxHeight)+textDistance;
		
		allTexts.add(new Text	(textLeft,y,f,mf.getString(R.string.unit_quick_info_box_hp), mf.getVertexBufferObjectManager()));
		txHpValue = new Text	(textValueLeft,y,f,"a", mf.getVertexBufferObjectManager());
		allTexts.add(txHpValue);
		y += textDistance;
		
		allTexts.add(new Text	(textLeft,y,f,mf.getString(R.string.unit_quick_info_box_power), mf.getVertexBufferObjectManager()));
		txPowerValue = new Text	(textValueLeft,y,f,"a", mf.getVertexBufferObjectManager());
		allTexts.add(txPowerValue);
		y += textDistance;
		
		allTexts.add(new Text	(textLeft,y,f,mf.getString(R.string.unit_quick_info_box_range), mf.getVertexBufferObjectManager()));
		txRangeValue = new Text	(textValueLeft,y,f,"a", mf.getVertexBufferObjectManager());
		allTexts.add(txRangeValue);
		y += textDistance;
		
		allTexts.add(new Text	(textLeft,y,f,mf.getString(R.string.unit_quick_info_box_armor), mf.getVertexBufferObjectManager()));
		txArmorValue = new Text	(textValueLeft,y,f,"a", mf.getVertexBufferObjectManager());
		allTexts.add(txArmorValue);
		y += textDistance;
		
	for (Text t:allTexts){
						
			t.setHorizontalAlign(HorizontalAlign.LEFT);
			t.setColor(ColorUtils.convertARGBPackedIntToColor(txtColor));
			// Scaling around the top-left corner keeps each text's position while shrinking it to
			// 60 percent.
			t.setScaleCenter(0, 0);
			t.setScale(textScale);
			this.box.attachChild(t);
		}
	
		// Attaching under the engine lock keeps the update thread from walking the scene while it
		// changes.
		final Engine.EngineLock l = this.mf.getEngine().getEngineLock();		
		l.lock();
		this.mf.hud.attachChild(this);
		l.unlock();
		
		if (showUnitInfoIfNotNull != null)
			showUnitInfo(showUnitInfoIfNotNull);
		else
			hide();
	}
	
	/**
	 * Builds a fresh Text at the old one's position and font instead of changing its string, since
	 * an AndEngine Text cannot hold more characters than it was created with; the old Text is
	 * detached, so callers must store the returned one.
	 */
	private Text setSafeText(Text where, String text){
		
		final Engine.EngineLock l = this.mf.getEngine().getEngineLock();		
		l.lock();
		
		Text t = new Text(where.getX(), where.getY(), where.getFont(), text, mf.getVertexBufferObjectManager());
			
		t.setHorizontalAlign(HorizontalAlign.LEFT);
		t.setColor(ColorUtils.convertARGBPackedIntToColor(txtColor));
		t.setScaleCenter(0, 0);
		t.setScale(textScale);
		l.unlock();
		
		
		mf.detachAnything(where);
		
		l.lock();
		this.box.attachChild(t);
		l.unlock();
		
		return t;
	}
	
	public void showUnitInfo(Unit u){
	
		// The sample unit of the same type is the baseline that power, range and armor are
		// compared against.
		Unit ucl = UnitSamples.samples.get(u.type);
		
		txName = setSafeText(txName,u.name());
		txHpValue = setSafeText(txHpValue,u.hp+"/"+u.hpMax);
		txPowerValue = setSafeText(txPowerValue, DocHandler.getValueInDifferenceFormat(u.power, ucl.power));
		txRangeValue = setSafeText(txRangeValue, DocHandler.getValueInDifferenceFormat(u.rangeAttack, ucl.rangeAttack));
		// Armor shows the normal and pierce values separated by a slash.
		txArmorValue = setSafeText(txArmorValue, DocHandler.getValueInDifferenceFormat(u.armorNormal, ucl.armorNormal)+"/"+DocHandler.getValueInDifferenceFormat(u.armorPierce, ucl.armorPierce));
		
		// Indicators from the previously shown unit are detached before new ones are made.
		if (effectIndicators == null)
			effectIndicators = new ArrayList<AnimatedSprite>();
		else{
			//remove last indicator
			for (AnimatedSprite as: effectIndicators){
				mf.detachAnything(as);
			}
			effectIndicators.clear();
		}
		
		if (Defines.isL())
			Log.v("InfoBox", "Has indicator?");
		
		// The indicator list is queried only when one of the two checks finds an effect.
		if (u.hasEffectThatHasIndicator(true) != null || u.hasEffectThatHasIndicator(false) != null){
			
			if (Defines.isL())
				Log.v("InfoBox", "Has indicator");
			
			final ArrayList<Unit.EffectAffect> effectAffects = u.hasEffectThatHasIndicatorList(Unit.EQueryIndicators.BOTH,false);
			if (effectAffects != null){
				
				if (Defines.isL())
					Log.v("InfoBox", "Has indicator list, cnt:"+effectAffects.size());
				
				// Running x offset of the indicator row, starting at textLeft.
				int offsetUpToMaxXPos = 0;
				
				
				for (Unit.EffectAffect ea:effectAffects){
					
					
					final TiledTextureRegion tr = PreparedTextures.get(mf, mf.getTextureManager(), Const.effectDefs.get(ea.getEffectDefID()).getIndicatorTextureID());					
					
					float height = tr.getHeight();
					if (tr.getHeight()>indicatorMaxHeight)
						height = indicatorMaxHeight;
					
					float indicatorX = textLeft+offsetUpToMaxXPos;
					// Indicators are bottom-aligned at y 26, the top of the HP row: a 6-pixel icon
					// starts at 20, anything 10 or taller at 16.
					float indicatorY = textTop+textDistance+textGapForIndicators+indicatorMaxHeight-height;
					
					final AnimatedSprite as = new AnimatedSprite(
							 indicatorX, indicatorY,
							 tr, mf.getVertexBufferObjectManager());
										
					// Textures with more than one tile are animated.
					if (as.getTileCount()>1)
						as.animate(Defines.ANIMATION_SPEED_INDICATORS);
					
					if (tr.getHeight()>indicatorMaxHeight){
						// Width shrinks by the same factor as height, so a 24 by 16 texture
						// becomes 15 by 10.
						as.setWidth( (indicatorMaxHeight * tr.getWidth()) / tr.getHeight());
						as.setHeight(indicatorMaxHeight);
					}
					
					if (Defines.isL())	
						Log.v("InfoBox", "Has ea:"+ea.getEffectDefID()+" pos:"+indicatorX+"/"+indicatorY+"size:"+as.getWidth()+":"+as.getHeight());
					
					// Indicators of a unit with no remaining action are drawn at 70 percent alpha,
					// matching the grey box.
					if (!u.hasRemainingAction()){
						as.setAlpha(0.7f);				
					}
					
					// The next indicator starts after this one's rounded width plus one pixel,
					// e.g. a 15-wide icon advances the offset by 16.
					offsetUpToMaxXPos+=Math.round(as.getWidth()+1);
					
					this.effectIndicators.add(as);					
					
					final Engine.EngineLock l = this.mf.getEngine().getEngineLock();		
					l.lock();
					this.box.attachChild(as);
					l.unlock();
				}
			}
		}		
		// White while the unit can still act, grey otherwise.
		if (u.hasRemainingAction()){
			this.box.setColor(ColorUtils.convertARGBPackedIntToColor(boxBg));
		} else {
			this.box.setColor(ColorUtils.convertARGBPackedIntToColor(boxBgDisabled));
		}
		
		this.setVisible(true);
	}
	
	public void hide(){
		this.setVisible(false);
	}
}
