/*
 * Declares the mod's deferred registries under the downsteve namespace and the entries they hold:
 * the AH entity type, the single-stack shell item, and a creative tab listing that item. register
 * must be called with the mod event bus so the registries attach before any holder is resolved;
 * AhFakeEntities resolves AH through get().
 */
package com.selvora.downsteve.init;

import com.selvora.downsteve.entity.AhEntity;
import com.selvora.downsteve.item.AhShellItem;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The AH entity has a player-sized 0.6 by 1.8 box with eye height 1.62, cannot be summoned by
 * command, is tracked by clients within 10 chunks and is updated every 3 ticks.
 */
public class ModInit {
	// 实体类型注册器
	public static final DeferredRegister.Entities ENTITY_TYPES = DeferredRegister.createEntities("downsteve");
	// 物品注册器
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("downsteve");
	// 创造模式标签页注册器
	public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "downsteve");

	// 假玩家实体 注册
	public static final DeferredHolder<EntityType<?>, EntityType<AhEntity>> AH = ENTITY_TYPES.registerEntityType("ah", AhEntity::new, MobCategory.MISC, builder -> builder
			.sized(0.6f, 1.8f)
			.eyeHeight(1.62f)
			.noSummon()
			.clientTrackingRange(10)
			.updateInterval(3));

	// 假玩家物品
	public static final DeferredItem<AhShellItem> AH_SHELL = ITEMS.registerItem("ah_shell", AhShellItem::new, properties -> properties.stacksTo(1));

	// 创造模式标签页
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> AH_TAB = CREATIVE_TABS.register("ah_tab", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.downsteve")).icon(() -> new ItemStack(Items.PLAYER_HEAD)).displayItems((itemDisplayParameters, output) -> output.accept(AH_SHELL.get())).build());

	public static void register(IEventBus modEventBus) {
		// The tab's display list calls AH_SHELL.get() only when the tab is populated, which
		// happens after these registries have attached.
		ENTITY_TYPES.register(modEventBus);
		ITEMS.register(modEventBus);
		CREATIVE_TABS.register(modEventBus);
	}
}
