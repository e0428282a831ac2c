/*
 * Serializes live objects into source text by reflection, and builds readable bonus descriptions
 * from the same fields. generateScript wraps the text from generateObj in a fop(...) call.
 * generateObj walks every field that passes getIsNeedToHandle, isNotBanned and
 * isValueNeedsLogging, emits one assignment per field, and recurses into nested objects and
 * arrays. generateDocChangingAttribs applies the same filters to a Unit's numeric fields and
 * produces signed, labelled values adjusted through EffectManager modifiers. It writes isInteger
 * and hpChangerPower into the caller's AdditionalData as it goes. Field kinds are chosen by
 * substring tests on Field.toGenericString().
 */
package com.tellevan.strategylibrary

import android.graphics.Rect
import android.util.Log

import com.library.zts.ZTSApplication
import com.library.zts.ZTSPacket
import com.tellevan.strategylibrary.core.Tools
import com.tellevan.strategylibrary.docs.DocHandler
import com.tellevan.strategylibrary.files.cache.FileObjPair
import com.tellevan.strategylibrary.unit.EffectManager

import java.lang.reflect.Field

import kotlin.math.roundToInt

object Generator {
    /**
     * While false, every Log.e branch below is skipped, so fields that are left out are dropped
     * without any report.
     */
    val IS_LOGGED = false

    /**
     * Emits one call line, e.g. fop(EType.X, "a/b.json", 1700L, <object expression>); with the
     * object built by generateObj.
     */
    fun generateScript(type: FileObjPair.EType, fileNamePath: String, lastmodified: Long, parsedObject: Any): String {
        val generatedObj = generateObj(parsedObject)
        // The enum's simple class name qualifies the constant, and the trailing L makes
        // lastmodified a long literal in the emitted call.
        return ("\n fop(" + FileObjPair.EType::class.java.simpleName + "." + type.toString()
                + ", \"" + fileNamePath + "\", " + lastmodified + "L, "
                + generatedObj + ");")
    }

    /**
     * Returns an empty string, not null, when objToProc is null or no field yields text. Parts
     * keep the order of Tools.getAllFields and are joined by ", ", e.g. "+5 <hp label>, -2 <armor
     * label>".
     */
    fun generateDocChangingAttribs(objToProc: Unit?, ef: Const.EffectDef, caster: Unit, additionalData: DocHandler.AdditionalData): String? {
        var ret = ""
        if (objToProc != null) {
            val c: Class<*> = objToProc.javaClass
            val fields = Tools.getAllFields(null, c)
            for (f in fields) {
                val docstr = Generator.generateDocFromField(f, objToProc, ef, caster, additionalData)
                if (!ZTSPacket.isStrEmpty(docstr)) {
                    // The first non-empty piece is taken as is, so the list never starts with a
                    // comma.
                    if (ZTSPacket.isStrEmpty(ret))
                        ret = docstr
                    else
                        ret += ", " + docstr
                }
            }
        }

        return ret
    }

    /**
     * A null object gives "null". Otherwise it returns an anonymous C whose call() creates a fresh
     * instance named v, runs the field assignments and returns v. A nested class name such as
     * Outer$Inner is written as Outer.Inner.
     */
    private fun generateObj(objToProc: Any?): String {
        var ret = ""
        if (objToProc != null) {
            val c: Class<*> = objToProc.javaClass
            val fields = Tools.getAllFields(null, c)

            for (f in fields) {
                // Each nested object gets its own call() scope, so reusing the name v at every
                // depth does not clash.
                ret += Generator.generateFromField(f, objToProc, "v")
            }
            val className = classNameFormat(c.simpleName)
            ret = " new C(){public  " + className + "  call() {" + className + " v=new " + className + "();" + ret + " return v;}}.call()"
        } else
            ret = "null"

        return ret
    }

    /**
     * Returns "" for filtered fields and for the unhandled kinds listed near the end. Branch order
     * matters: String[] and int[] are tested before the generic "[]", so they are not routed to
     * genArray.
     */
    private fun generateFromField(f: Field, parentObject: Any, variableName: String?): String {
        var ret = ""

        var variablePrefix = ""

        if (variableName != null)
            variablePrefix = variableName + "."

        if (getIsNeedToHandle(f)) {
            val fval: Any? = f[parentObject]

            if (isNotBanned(f) && isValueNeedsLogging(f, fval)) {

                val fname = f.name

                // The leading space lets patterns such as " int " match even when the generic
                // string starts with the type and has no modifiers.
                val fgen = " " + f.toGenericString()

                if (isSimple(fgen))
                    // A long 1700 becomes "v.cost=1700L;" when the field is named cost. Other
                    // simple values are printed through toString.
                    ret = "\n " + variablePrefix + fname + "=" + fval + (if (fval is Long) "L" else "") + ";"
                else if (fgen.contains(" java.lang.String ")) {
                    ret = "\n " + variablePrefix + fname + "= \"" + escapeString(fval) + "\";"
                } else if (fgen.contains(" float ")) {
                    // A float 1.5 is written as "1.5f" so the emitted literal compiles as a float.
                    ret = "\n " + variablePrefix + fname + "=" + fval + "f;"
                } else if (fgen.contains("android.graphics.Rect")) {
                    ret = appender(ret, variablePrefix, fname, genRect(fval as Rect))
                } else if (fgen.contains("java.lang.String[]"))
                    ret = appender(ret, variablePrefix, fname, genStringArray(fval))
                else if (fgen.contains("int[]"))
                    ret = appender(ret, variablePrefix, fname, genIntArray(fval))
                else if (fgen.contains("[]") && !fgen.contains("ESpecUnitAction"))
                    ret = appender(ret, variablePrefix, fname, genArray(fval))
                else if (fgen.contains("EFacingDirection")) {
                    // Enum-typed fields are written as TypeName.CONSTANT, using the value's
                    // toString as the constant name.
                    ret = appender(ret, variablePrefix, fname, "EFacingDirection" + "." + fval)
                } else if (fgen.contains("EUiVisualType")) {
                    ret = "\n " + variablePrefix + fname + " = " + "EUiVisualType" + "." + fval + ";"
                } else if (fgen.contains("EImageDefShort")) {
                    ret = appender(ret, variablePrefix, fname, "EImageDefShort" + "." + fval)
                } else if (fgen.contains("EUnitSpriteFeatureTypes")) {
                    ret = appender(ret, variablePrefix, fname, "EUnitSpriteFeatureTypes" + "." + fval)
                } else if (fgen.contains("ETargetedLayers")) {
                    ret = appender(ret, variablePrefix, fname, "ETargetedLayers" + "." + fval)
                } else if (fgen.contains("ESoundEvents")) {
                    ret = appender(ret, variablePrefix, fname, "ESoundEvents" + "." + fval)
                } else if (fgen.contains("ESubType")) {
                    ret = appender(ret, variablePrefix, fname, "ESubType" + "." + fval)
                } else
                    if (fgen.contains("ERndProdScope")) {
                        ret = appender(ret, variablePrefix, fname, "ERndProdScope" + "." + fval)
                    } else if (fgen.contains("ArrayList") || fgen.contains("ESpecUnitAction")
                        || fgen.contains("SparseIntArray")
                        || fgen.contains("SparseIntArrayToGson")
                    ) {
                        // These kinds produce no text, so the generated object keeps whatever its
                        // constructor sets for them.
                        if (Generator.IS_LOGGED)
                            Log.e("UNHANDLED", variablePrefix + " " + fname + " = " + fgen + ";")
                    } else
                        ret = appender(ret, variablePrefix, fname, Generator.generateObj(fval))
            }
        } else {
            if (Generator.IS_LOGGED) {
                val fname = f.name
                val fgen = " " + f.toGenericString()
                Log.e("UNHANDLED NONEED", fname + " = " + fgen + ";")
            }
        }

        return ret
    }

    /**
     * Only numeric fields whose "lb_" + name text id is non-zero produce text. The sign comes from
     * the unmodified value: -3 gives no prefix because "-" is already printed, while 3 gets "+".
     * The number shown is the modifier-adjusted value.
     */
    private fun generateDocFromField(f: Field, effectAffectSample: Unit, ef: Const.EffectDef, caster: Unit, additionalData: DocHandler.AdditionalData): String {
        var ret = ""

        if (getIsNeedToHandle(f)) {
            val fval: Any? = f[effectAffectSample]

            if (isNotBanned(f) && isValueNeedsLogging(f, fval)) {
                if (isFieldNumeric(f)) {
                    // This is set on the shared AdditionalData for each numeric field.
                    // getFormattedVal reads it, and the caller is left with the last field's
                    // setting.
                    additionalData.isInteger = isFieldInteger(f)

                    val fname = f.name;
                    val bonusIdnum = Unit.getTextID("lb_" + fname)

                    val fgen = " " + f.toGenericString()
                    val plus = if (isFieldNumeric(f) && fval.toString().contains("-")) "" else "+"
                    if (bonusIdnum != 0) {
                        val bonusDesc = ZTSApplication.s(bonusIdnum)
                        var modifiedNum: Any? = alterValueIfSpecHandled(fname, fval, effectAffectSample, ef, caster)

                        if (ZTSPacket.cmpString(fname, "hp")) {
                            // Records the adjusted value, not the raw one, for the field named hp.
                            additionalData.hpChangerPower = modifiedNum.toString().toFloat()
                        }

                        var calculatedValue = getFormattedVal(additionalData, modifiedNum)

                        if (ZTSPacket.cmpString(fname, "convertPossibility") || ZTSPacket.cmpString(fname, "convertResistance")) {
                            // These fields are scaled by 100 and given a percent sign, e.g. 0.25
                            // becomes "25%".
                            calculatedValue = getFormattedPercent(additionalData, modifiedNum)
                        }

                        if (ZTSPacket.cmpString(fname, "hpMaxPercent"))
                            // Unlike the fields above, hpMaxPercent gets "%" without scaling.
                            calculatedValue = calculatedValue + "%"

                        if (isSimple(fgen))
                            ret = plus + calculatedValue + " " + bonusDesc
                        else if (fgen.contains(" float ")) {
                            ret = plus + calculatedValue + " " + bonusDesc
                        } else {
                            if (Generator.IS_LOGGED) {
                                Log.e("DOC UNHANDLED", fname + " = " + fgen + ";")
                            }
                        }
                    }
                }
            }
        } else {
            if (Generator.IS_LOGGED) {
                val fname = f.name
                val fgen = " " + f.toGenericString()
                Log.e("DOC UNHANDLED NONEED", fname + " = " + fgen + ";")
            }
        }

        return ret
    }

    private fun getFormattedPercent(additionalData: DocHandler.AdditionalData, fval: Any?): String {
        return getFormattedVal(additionalData, fval.toString().toFloat() * 100) + "%";
    }

    /**
     * Integer fields are rounded to whole numbers. Other values are rounded to three decimals,
     * e.g. 1.23456 becomes 1.235, and whole results lose ".0", so 2.0 prints as "2".
     */
    private fun getFormattedVal(additionalData: DocHandler.AdditionalData, fval: Any?): String {
        if (additionalData.isInteger)
            return fval.toString().toFloat().roundToInt().toString()

        var roundeddp = (Math.round(fval.toString().toFloat() * 1000)) / 1000f
        if (roundeddp == Math.floor(roundeddp.toDouble()).toFloat()) {
            return Math.round(roundeddp).toString();
        }
        return roundeddp.toString()
    }

    /**
     * Starts from Modifiers(0, 1f) and an amount of 1, then lets the caster and effect fill them.
     * When either changes, the value becomes (value*m + addendum)*amount as a Float: 10 with m
     * 1.5, addendum 2 and amount 2 gives 34. Otherwise the original value is returned unchanged.
     */
    private fun alterValueIfSpecHandled(fname: String, fval: Any?, effectAffectSample: Unit, ef: Const.EffectDef, caster: Unit): Any? {
        val mody = EffectManager.Modifiers(0, 1f)
        EffectManager.getFieldModifiers(mody, caster, ef);

        var modifAmount = EffectManager.getFieldAmountModifier(effectAffectSample, 1, ef)
        modifAmount = EffectManager.getFieldAmountModifierByCaster(caster, ef, modifAmount)

        if (mody.hasChange() || modifAmount > 1) {
            var fvalFloat = fval.toString().toFloat()

            if (mody.hasChange())
                fvalFloat = fvalFloat * mody.m + mody.addendum

            if (modifAmount > 1)
                fvalFloat = fvalFloat * modifAmount

            return fvalFloat
        }

        return fval
    }

    /**
     * Produces "\n" + prefix + name + "=" + value + ";", e.g. "\nv.r=new Rect(0, 0, 4, 4);".
     */
    private fun appender(filling: String, variablePrefix: String, fname: String, toAppend: String): String {
        return (filling + "\n" + variablePrefix + fname + "="
                + toAppend + ";")
    }

    /**
     * Nulls, numeric zeros and false booleans are skipped, so only non-default values are emitted.
     */
    private fun isValueNeedsLogging(f: Field, fval: Any?): Boolean {
        if (fval == null)
            return false
        var ret = true

        ret = isNumericNeedsLogging(f, fval, ret)
        ret = isBoolNeedsLogging(f, fval, ret)

        return ret
    }

    private fun isNumericNeedsLogging(f: Field, fval: Any?, resultIn: Boolean): Boolean {
        if (isFieldNumeric(f)) {
            // The comparison boxes both sides, so Integer 0, Long 0L, Float 0f and Double 0.0 each
            // match their own type.
            if (fval == 0 || fval == 0L || fval == 0f || fval == 0.0)
                return false

            return true
        }

        return resultIn
    }

    private fun isFieldNumeric(f: Field): Boolean {
        val ftype = f.type

        // Primitives match by name. Int::class.javaObjectType is java.lang.Integer, so boxed
        // Integer also counts as numeric, while boxed Long, Float and Double do not.
        return ftype == Long::class.javaPrimitiveType || ftype.name == "long" ||
                ftype == Float::class.javaPrimitiveType || ftype.name == "float" ||
                ftype == Int::class.javaObjectType || ftype.name == "int" ||
                ftype == Double::class.javaPrimitiveType || ftype.name == "double"
    }

    private fun isFieldInteger(f: Field): Boolean {
        val ftype = f.type

        return ftype == Long::class.javaPrimitiveType || ftype.name == "long" ||
                ftype == Int::class.javaObjectType || ftype.name == "int"
    }

    private fun isBoolNeedsLogging(f: Field, fval: Any, resultIn: Boolean): Boolean {
        val ftype = f.type
        val isBool = ftype == Boolean::class.javaPrimitiveType || ftype.name == "boolean"

        // Only a primitive boolean field is checked, and it passes only when true. Other types
        // keep the incoming result.
        return if (isBool) fval == true else resultIn
    }

    private fun genArray(fval: Any?): String {
        if (null != fval) {
            // An array's simple name already carries the brackets, so Bonus[] gives " new
            // Bonus[]{...}". Null elements come out as "null" from generateObj.
            val className = classNameFormat(fval.javaClass.simpleName)

            var bonusesConcat = ""
            for (o in fval as Array<Any>) {
                bonusesConcat += ("," + generateObj(o))
            }
            bonusesConcat = chopComma(bonusesConcat)

            return " new $className{$bonusesConcat}"
        }

        // Reached only for null, where Kotlin's toString on a null reference yields "null".
        return fval.toString()
    }


    private fun genRect(rect: Rect): String {
        return "new Rect(${rect.left}, ${rect.top}, ${rect.right}, ${rect.bottom})"
    }

    private fun genStringArray(fval: Any?): String {
        if (null != fval) {
            val stringArrayVal = fval as Array<String>
            var bonusesConcat = ""

            for (i in stringArrayVal.indices) {
                bonusesConcat += ",\"" + escapeString(stringArrayVal[i]) + "\""
            }
            bonusesConcat = chopComma(bonusesConcat)

            return "new String[]{$bonusesConcat}"
        }
        return fval.toString()
    }

    private fun genIntArray(fval: Any?): String {
        if (null != fval) {
            val intArrayVal = fval as IntArray
            var bonusesConcat = ""

            for (i in intArrayVal.indices) {
                bonusesConcat += "," + intArrayVal[i]
            }
            bonusesConcat = chopComma(bonusesConcat)

            return "new int[]{$bonusesConcat}";
        }
        return fval.toString()
    }

    private fun chopComma(bonusesConcat: String): String {
        // Drops the comma added before the first element. An empty array stays empty, giving "new
        // int[]{}".
        return if (bonusesConcat.isNotEmpty()) bonusesConcat.substring(1) else bonusesConcat
    }

    private fun classNameFormat(name: String): String {
        return name.replace("$", ".")
    }

    /**
     * Uses toString, so a null value is written as the text null. For example, a"b becomes a\"b.
     */
    private fun escapeString(value: Any?): String {
        // Backslashes go first, so those added before quotes and line breaks are not doubled.
        return value.toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
    }

    // Should be near enough to filter everything what is standard
    private fun getIsNeedToHandle(f: Field): Boolean {
        // The generic string lists modifiers before the type, e.g. "public static final int
        // Foo.X". Static constants and private, transient or final fields are therefore skipped.
        val fgen = f.toGenericString();
        val isTransient = fgen.contains("transient ")
        val isPrivate = fgen.contains("private ")
        val isFinal = fgen.contains("final ")
        val isStatic = fgen.contains("static ")

        val isEnum = f.isEnumConstant

        return !isPrivate && !isTransient && !isEnum && !isFinal && !isStatic
    }

    // Fields that are never generated
    private fun isNotBanned(f: Field): Boolean {
        val fgen = f.toGenericString()

        // This is a plain substring test, so any field whose generic string mentions either word
        // anywhere, including in its type, is dropped.
        return !(fgen.contains("transformOnDie") || fgen.contains("className"))
    }

    /**
     * The surrounding spaces stop " int " from matching "int[]" and keep boxed names from matching
     * longer ones. Boxed Long is not listed.
     */
    private fun isSimple(fgen: String): Boolean {
        return fgen.contains(" " + java.lang.Integer::class.java.name + " ") ||
                fgen.contains(" " + java.lang.Boolean::class.java.name + " ") ||
                fgen.contains(" " + java.lang.Double::class.java.name + " ") ||
                fgen.contains(" int ") ||
                fgen.contains(" boolean ") ||
                fgen.contains(" double ") ||
                fgen.contains(" long ")
    }
}
