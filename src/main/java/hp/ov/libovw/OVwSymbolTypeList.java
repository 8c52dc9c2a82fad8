/*
 * Moves a list of symbol type names over a MsgChannel as an int count followed by that many
 * strings, each wrapped in a StringParm.
 */
package hp.ov.libovw;

public class OVwSymbolTypeList extends OVParameter
{
   public int count;

   public String[] sym_types;

   public OVwSymbolTypeList()
   {
   }

   int getKind()
   {
     return 27;
   }

   OVwSymbolTypeList(MsgChannel inChan)
   {
      count = inChan.receiveInt();
      sym_types = new String[count];

      for (int i = 0; i < count; i++)
         sym_types[i] = (new StringParm(inChan)).getValue();
   }

   void write(MsgChannel outChan)
   {
      outChan.sendInt(count);
      for (int i = 0; i < count; i++)
         (new StringParm(sym_types[i])).write(outChan);
   }
}
