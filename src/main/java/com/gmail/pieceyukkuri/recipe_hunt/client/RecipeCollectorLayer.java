package com.gmail.pieceyukkuri.recipe_hunt.client;

import com.gmail.pieceyukkuri.recipe_hunt.villager.RecipeHuntVillagerProfessions;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;

/**
 * 収集家ローブの装着描画レイヤ。
 * 収集家の村人のみに生やす鞄/巻物/バックル等を描画する。
 */
public class RecipeCollectorLayer extends RenderLayer<Villager, VillagerModel<Villager>> {
    /**
     * The model's texture offsets assume a 128x128 sheet, the size set in
     * RecipeCollectorLayerModel.createBodyLayer, so this texture must keep that layout.
     */
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("recipe_hunt", "textures/entity/recipe_collector.png");
    private final ModelPart hood;
    private final ModelPart backpack;
    private final ModelPart beltgear;
    private final ModelPart satchel;
    private final ModelPart scroll;

    public RecipeCollectorLayer(RenderLayerParent<Villager, VillagerModel<Villager>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // Each child name below must match a part name in
        // RecipeCollectorLayerModel.createBodyLayer exactly.
        ModelPart root = modelSet.m_171103_(RecipeCollectorLayerModel.LAYER_LOCATION);
        this.hood = root.m_171324_("hood");
        this.backpack = root.m_171324_("backpack");
        this.beltgear = root.m_171324_("beltgear");
        this.satchel = root.m_171324_("satchel");
        this.scroll = root.m_171324_("scroll");
    }

    /**
     * Runs for every villager this renderer draws. It returns before fetching a buffer, so
     * villagers of other professions cost only the checks below.
     */
    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, Villager villager,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        // 不可視の村人や収集家以外の村人には描画しない
        if (villager.m_20145_()) return;
        // This is a reference comparison against the one object held by the registered profession
        // entry.
        if (villager.m_7141_().m_35571_() != RecipeHuntVillagerProfessions.RECIPE_COLLECTOR.get()) return;

        // 頭の角度に合わせて回す
        this.hood.m_104315_(this.m_117386_().m_5585_());

        // Computed once and shared by all five parts, so the gear tints together with the
        // villager.
        int overlay = LivingEntityRenderer.m_115338_(villager, 0.0F);
        // One consumer serves every part, so all five parts must draw from this single texture.
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(TEXTURE));

        // 全パーツを同じ設定で描画する
        this.hood.m_104301_(poseStack, consumer, packedLight, overlay);
        this.backpack.m_104301_(poseStack, consumer, packedLight, overlay);
        this.beltgear.m_104301_(poseStack, consumer, packedLight, overlay);
        this.satchel.m_104301_(poseStack, consumer, packedLight, overlay);
        this.scroll.m_104301_(poseStack, consumer, packedLight, overlay);
    }
}
