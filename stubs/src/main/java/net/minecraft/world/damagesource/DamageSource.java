// Stand-in for Minecraft: the kind of a hurt, what dealt it and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final String msgId;
	private final Entity directEntity;
	private final Entity entity;

	public DamageSource(String msgId, Entity directEntity, Entity entity) {
		this.msgId = msgId;
		this.directEntity = directEntity;
		this.entity = entity;
	}

	public String getMsgId() {
		return msgId;
	}

	public Entity getDirectEntity() {
		return directEntity;
	}

	public Entity getEntity() {
		return entity;
	}

	@Override
	public String toString() {
		return msgId + " by " + entity;
	}
}
