package category.mapper;

import es.bridavia.tienda.model.category.Category;
import model.category.serializer.CategoryItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CategoryMapper {
    public final String code;
    public final String name;
    /** The my-regulars heading (the first label, code). */
    public final String garvaNixTitle;
    /** The categories heading (the second label, name). */
    public final String categoriesTitle;

    public CategoryMapper(String code, String name) {
        this.code = code;
        this.name = name;
        this.garvaNixTitle = code;
        this.categoriesTitle = name;
    }

    /** mapCategory under the name the edit-order screen calls it by. */
    public static CategoryItem toRenderable(Category item) {
        return mapCategory(item);
    }

    /**
     * Lists each direct child (the category itself) under the category. A null child list yields an
     * empty subcategory list, never null.
     */
    public static CategoryItem mapCategory(Category item) {
        List categoryList = item.getCategoryList();
        if (categoryList == null) {
            categoryList = EmptyList.INSTANCE;
        }
        int id = item.getId();
        String name = item.getName();
        Iterable<Category> iterable = categoryList;
        // Presizes the list to the child count, or to 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Category category : iterable) {
            arrayList.add(category);
        }
        return new CategoryItem(id, name, arrayList);
    }
}
