/*
 * Keeps predefined chat messages and groups them by recipient type. Each PredefMessage registers
 * itself in its outer Const as it is constructed, and initSystemValues then files every registered
 * message under each target type it lists. Call initSystemValues after all messages exist, because
 * messages made later stay out of the grouping until it runs again.
 */
package com.tellevan.strategylibrary;

import com.tellevan.strategylibrary.messaging.GameMessages.EMessageTargetType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;

public class Const {
	/**
	 * Every PredefMessage created with this Const as its outer instance, by id.
	 */
	public final LinkedHashMap<Integer, PredefMessage> predefMessages = new LinkedHashMap<>();
	/**
	 * Built by initSystemValues: the messages allowed for each target type.
	 */
	public final EnumMap<EMessageTargetType, ArrayList<PredefMessage>> predefMessagesByTarget = new EnumMap<>(EMessageTargetType.class);

	public class PredefMessage {
		public final int id;
		public final int nameStringId;
		public final int shortStringId;
		public final EMessageTargetType[] targets;

		public PredefMessage(int id, int nameStringId, int shortStringId, EMessageTargetType[] targets) {
			this.id = id;
			this.nameStringId = nameStringId;
			this.shortStringId = shortStringId;
			this.targets = targets;
			// Reusing an id replaces the earlier message but keeps the key's first position in the
			// map.
			predefMessages.put(id, this);
		}
	}

	public void initSystemValues() {
		predefMessagesByTarget.clear();
		for (EMessageTargetType target : EMessageTargetType.values()) {
			ArrayList<PredefMessage> allowed = new ArrayList<>();
			for (PredefMessage message : predefMessages.values()) {
				// A target listed twice in targets still adds the message only once, because each
				// message is tested once per target.
				if (Arrays.asList(message.targets).contains(target)) {
					allowed.add(message);
				}
			}
			predefMessagesByTarget.put(target, allowed);
		}
	}
}
