package ace.astrosoft_english_;

import android.app.Activity;

/**
 * Abstract only so that a concrete screen supplies the rest; this class holds just the reading
 * lookup and keeps no state, so getPlacementText gives the same answer for the same pair on any
 * instance.
 */
public abstract class AstroReadingActivity extends Activity {
		
		//Returns the reading for planet houseNumber (1..7) in house houseChoice (1..12);
		//any other pair gets a lone tab.
		public String getPlacementText(int houseChoice, int houseNumber){
			//The first switch statement is selecting which house should be checked.
			String placeTxt = "\t";
			// The outer switch picks the house (houseChoice) and each inner if-chain picks the
			// planet (houseNumber). Swapping the two arguments still compiles and still returns
			// text for pairs where both values are 1..7, but it is the wrong reading, so callers
			// must pass the house first. For example, (3, 5) is planet 5 in house 3, while (5, 3)
			// is planet 3 in house 5.
			switch(houseChoice){
			// House 1. The inner chain matches houseNumber 1..7 only. A planet value of 0, 8 or a
			// negative number falls through every branch and keeps the lone tab set above.
			case 1:
				// Within each house the seven branches are in the same planet order. The texts tie
				// 1 to the Sun, 3 to Mars, 4 to Mercury, 5 to Jupiter, 6 to Venus and 7 to Saturn;
				// for example, house 3 planet 4 names Mercury and house 7 planet 7 names Saturn.
				// Any new entry must follow the same numbering, or readings will attach to the
				// wrong planet.
				if(houseNumber == 1){
					// Every reading starts with a tab, like the default, so callers can show any
					// result the same way. The extra spaces inside and between these literals are
					// part of the text as shown; they are not collapsed.
					placeTxt = "\tYou are important to yourself and will spend much time "
					+" and energy  on your  own  personal  affairs.   It's not  that you  "
					+"do not  care about others, it  is just  that you  have your  work to  "
					+"do and  it is  very important to you.  You want to shine and "
					+"be noticed  for who  and what you are.  You may want to lead or be in "
					+"a position of dominance. "
					+"You are confident, independent and responsible.  "
					+"But watch for  tendencies to be power-seeking or dictatorial.  "
					+"Be alert to  false pride  and try to  be  more  humble.   Give  "
					+"proper  credit  to   others  for   their contributions.";
				}else if(houseNumber==2){
					// Several planet-2 readings end with a "Concerning vocation" section that the
					// other planets lack. That section is part of the same string, not a separate
					// lookup.
					placeTxt = "\tMoodiness and changeability are keywords for you.  These "
					+" emotions can bring on much indecisiveness, unsureness, and insecurity.  "
					+"Being self-conscious about your appearance can also bring about mood swings.  "
					+"You are sensitive and perhaps worry too much over what people "
					+" might think or say about you.  Forget about pleasing everyone  "
					+"(it can't  be done) and instead focus on doing your best.  Develop "
					+"self-confidence and the courage to be different and don't let it get "
					+"to you.  You can be  very sensitive to your environment so do not go to places "
					+"that might  bring up  ill  feelings  or  bad  memories in "
					+" you.  Your  sub-conscious is probably  very  strong  and  "
					+"sometimes  quite  unmanageable.  Be  less sensitive to the real or imagined  slights of  "
					+"the people  around you.  Stay positive.  You can be quite restless "
					+"and impulsive.  Your  mother perhaps affected you greatly "
					+" as you  were growing  up.  Some  of your strengths and many of your weaknesses "
					+" are probably  due to  this. Her influence is and may  continue to  "
					+"be strong,  both for  good or  ill.  Concerning vocation: the "
					+"emphasis is upon your individuality and doing your own thing.  "
					+"Try to find something that allows you to express your own uniqueness within "
					+"your work.  "
					+"Find something that  you can  really put your heart and soul into.  "
					+"Without that deep emotional  connection you will simply go through the motions "
					+"and be unhappy in and with your work.";
				}else if(houseNumber==3){
					placeTxt = "\tYou have an abundance  of physical  vitality.  Sometimes "
					+" there is  so much energy that you become reckless, impulsive, and "
					+"throw caution  to the wind. You may  experience cuts  and burns  on your  head "
					+"and  face which may leave some sort of  scar.  You  are assertive,  "
					+"independent, impatient and want to do your own thing.   You have  "
					+"strong organizing ability.  You are usually self-confident.  Guard "
					+"against accidents due to rushing around in your impulsiveness.  You "
					+"may be subject to higher than normal fevers.";
				}else if(houseNumber==4){
					placeTxt = "\tYou are adaptable, clever, inquisitive, eloquent,  "
					+"witty, and  perhaps high-strung.  You want to know something about a "
					+"lot of  things.  Your speeches and writings reflect your own personal "
					+"opinions. You may have jittery  nerves  which  keep  your body  slim, "
					+"but  which could  cause nervous disorders. You love talking about what "
					+"interests you.";
				}else if(houseNumber==5){
					placeTxt = "\tYou are generous,  optimistic, cheerful,  confident, "
					+"well-intentioned, with good vitality. You probably like outdoor sports "
					+"and are  good at them.  This placement brings  many opportunities  "
					+"for personal  growth and expansion, including a potential weight "
					+"problem.  Your  confidence in yourself makes you a good leader and "
					+"promoter because you have  the ability  to  inspire  the  faith  of  "
					+"others. You  can, however,  be extravagant, gullible, over-emotional, "
					+"egotistical or self-indulgent.";
				}else if(houseNumber==6){
					placeTxt = "\tYou are friendly and charming with  a magnetic  personality.  "
					+"You  are the honey in life that draws the bees. You always seem to "
					+"know what to say with regard to what people want to hear.  Whether "
					+"it is  the truth or  not  is  the  problem.   You  have an  uncanny "
					+"ability  to attract everything you  need in  life.  People  and things "
					+" just come  to you. But, you must guard against using people to "
					+" get what  you want. You enjoy and have an appreciation of beautiful "
					+"and luxurious things.  You can also be quite selfish and self-centered. "
					+"Acting  like the  spoiled brat is also a danger.";
				}else if(houseNumber==7){
					placeTxt = "\tYou are probably reserved, quiet, and  serious.  People  may "
					+"take  you for quite a cold person. You  are responsible,  hard-working "
					+"and  duty comes  first  on  your  list  of   priorities.   Self-controlled "
					+"  and disciplined are how others see you.  You may have experienced a "
					+"rather austere or difficult early childhood.  Perhaps there was  "
					+"illness that kept you  on the  sidelines. Feelings  of inferiority,  "
					+"insecurity, or unworthiness  may  push you  to great  ambitions and  "
					+"accomplishments. Perhaps you feel unloved or that you are  not worthy  "
					+"of love.   These feelings  may  have  been  activated in  your early,  "
					+"formative years. Pessimism and depression may  come upon  you because  "
					+"everything looks like such a struggle for you.  Keep your chin up  "
					+"and realize  that no hard work is ever wasted and that rewards  will "
					+"come  to you  later in life if you buckle down now and toe the line. "
					+"Survival issues may come into play.";
				}
				// Without this break, case 1 would fall into case 2, and its chain would overwrite
				// placeTxt with the house-2 reading for the same planet.
				break;//Always break from your switch statements.
			// House 2 uses the same planet numbering, 1..7, as house 1.
			case 2:
				if(houseNumber == 1){
					placeTxt = "\tYou need to feel a strong sense of personal or  self-worth.  "
					+"A  desire for power through personal possessions, talents  and money  "
					+"may engage your energies.  Money comes  and goes  easily.  You  are "
					+"generous  and ambitious, but  can be  extravagant and  grasping.  "
					+"You  must watch  a tendency to be possessive of or 'lord over' people "
					+"and things. If  the Sun is afflicted by  aspect, perhaps  you do  "
					+"not feel  loved or  feel worthy of love.";
				}else if(houseNumber==2){
					placeTxt = "\tYou want and perhaps need to  possess both  money and  "
					+"possessions for your emotional security.  Your feelings and  emotional "
					+"well-being  are connected with your material resources.  "
					+"Changes and fluctuations will occur in your financial "
					+"situation. Perhaps you alternate between being thrifty  and  "
					+"careless  with  your  money.   Concerning vocation:  the "
					+"emphasis here is on self-worth.  You need a work structure "
					+"that allows public view or access, or working with women  "
					+"or the  public.  Like  a pretty piece of jewelry in a  "
					+"department store  window, you  should be within the public's "
					+"view while working.  This may  not entail  working with the "
					+"public directly, however.  You feel as if you need to be "
					+"seen while working.  "
					+"Becoming one  with your  work allows  you to  identify personally and "
					+"emotionally with some life purpose and to project  this to the public at  "
					+"large.  Because  you so  closely identify  with your work, your ideas of how "
					+"successful you are  as a  person are  directly tied in with the "
					+"success you feel at your work environment.";
				}else if(houseNumber==3){
					placeTxt = "\tMuch  energy  and  action  will  be  expended with  "
					+"respect to  money, personal possessions and resources. You may  "
					+"have trouble  controlling your  spending  habits  and  are "
					+"likely  to be  an impulsive  shopper.  Saving is probably not "
					+"your strength,  but you  should try  to improve your savings "
					+"ability.  You might sometime need it for that  rainy day.  "
					+"Money  may  come  and  go  in  order to  de-emphasize its  "
					+"importance. Concentrate on developing your talents instead.";
				}else if(houseNumber==4){
					placeTxt = "\tYou may use your wit, knowledge,  and versatility  to make  "
					+"money.  At the very least you like to talk about  money -   it is  "
					+"on your  mind.  You may  earn money  with an  ability to  communicate "
					+"ideas  to others through writing and speaking.  You may have "
					+"financial skill, but  your money may come and go, regardless.";
				}else if(houseNumber==5){
					placeTxt = "\tYou have the ability  to be  financially successful.  "
					+" Money seems  to come to you and you have probably never  "
					+"missed a  meal in  your life. You have confidence and optimism "
					+"in your talents and abilities.   Your visionary ideas and "
					+"investments usually prosper due to  your intuitive appraisal "
					+"of situations.  You  enjoy material  possessions and  "
					+"may be termed 'lucky'. You inspire  trust in  others and  "
					+"may benefit  from receiving financial assistance from  others in  "
					+"order to  develop your visionary  and  idealistic  ideas.   "
					+"You  must  guard  against   self-indulgence and over-extravagance.  "
					+"Curb  your desire  for rich,  sweet food and desserts.";
				}else if(houseNumber==6){
					placeTxt = "\tYou attract money and  personal possessions,  especially "
					+"when  needed.  You spend money as fast as you earn it, sometimes "
					+"faster.  Your hidden talents can be beneficial to others, "
					+"if you apply yourself.   Don't be afraid to work.  Your money "
					+"is used to buy beautiful, artistic, and/or musical things.  "
					+"You like a certain amount of luxury to  surround you.  "
					+"Money may come to you through a partner or relationship.";
				}else if(houseNumber==7){
					placeTxt = "\tYou tend  to be  thrifty, practical  and responsible,  "
					+"especially with money and possessions.  This placement does  not "
					+"deny  money, but  you must work hard for  it.  Sometimes  you "
					+"are  so busy  squirreling away    money that you forget to enjoy it. "
					+"Having money set aside for  a rainy day is fine, but you "
					+"probably don't need as much as you  tend to  want to have set aside.  "
					+"Poverty is possible with this placement  due to  a lack of  "
					+"understanding of  the true  value of  money and  possessions. "
					+"There is a tendency to become depressed over  material matters.   "
					+"Your possessions are apt to bring worries rather than happiness because "
					+"you may need to learn to share with others.  There may have been "
					+" too much emphasis on materialism in past lives.   You may  need to  "
					+"re-evaluate your  values.   Attitudes  of  possessiveness  toward  "
					+"others must  be changed.  Feelings of being unloved, unwanted, "
					+"and unappreciated occur with this position.  "
					+"You must value yourself before  others can  value you. Love yourself first.";
				}
				// Ends house 2, so the house-3 chain never runs for houseChoice 2.
				break;
			// House 3.
			case 3:
				if(houseNumber == 1){
					placeTxt = "\tKnowledge is important to you and you chase as much of "
					+"it as possible.  You enjoy passing on the knowledge you have gained.  "
					+"Although  you are probably very  open to  new ideas,  there yet  "
					+"may be  the desire  for scientific proof before anything  can be "
					+" believed.  Your  mind enjoys creating and it is thorough and "
					+"self-reliant.  Pride  and intellectual domination  may "
					+" be  something  you  need   to  work   on,  especially intellectual   "
					+"pride.     Patience   may    also   need    developing. "
					+"Misunderstandings can  occur with  siblings or "
					+" neighbors due  to your belief that you are always "
					+"or mostly right.  You have a strong  desire to learn "
					+"and this may take  you on  many short  journeys. You  "
					+"need to communicate and there may be writing or speaking ability.";
				}else if(houseNumber==2){
					placeTxt = "\tYou  possess  intellectual curiosity  and may  "
					+"well express  your true feelings through  speech, poetry  "
					+"or writing.   Intellectualizing your feelings is probable. "
					+"There is a strong need for communication and for gathering "
					+"information, which is later shared with people in general "
					+"or women in particular. You have a fine sense of humor  "
					+"and like  to joke and  play  around.   Travel  appeals  "
					+"to  you because  it affords  new opportunities for learning. "
					+"Routine of any kind probably bores you and you  are  constantly  "
					+"looking  for variety.   Your ideas  change at  a moment's notice  "
					+"and you  are forever  flexible and  adaptable to  any situation.  "
					+"Learning is perhaps better accomplished  through listening rather  "
					+"than  reading.  Your  mind can  be quite  emotional at  times.  "
					+"Concerning vocation: the emphasis is on communication and  "
					+"information exchange.  Your personality gathers, shares and reacts "
					+"to information. This position  represents the  intermediary, the  "
					+"go-between, and  the dissemination functions.";
				}else if(houseNumber==3){
					placeTxt = "\tYou are restless, perhaps high-strung, and probably have  "
					+"an abundance of nervous energy.  You have an intense belief in your own "
					+"ideas.  You are alert, determined, and enthusiastic.  You possess an  "
					+"abundance of mental  energy.   Developing  analytical  thinking  is  "
					+"important,  as impulsive thinking  will bring  difficulties.  There  "
					+"can be  problems with siblings or neighbors.  There will be many "
					+"short journeys. Energy is expended in neighborhood activities.";
				}else if(houseNumber==4){
					placeTxt = "\tYou are  clever, alert,  adaptable, versatile  and "
					+"studious.   Mercury here stimulates the mind  and the  body.  You "
					+" can express  your ideas fluently and you have the ability to bring  "
					+"your ideas  to completion.  You  are  apt to  be a  jack-of-all-trades. "
					+" There  may be  many short journeys. This is a good position "
					+" for teachers,  for those  concerned with detailed work, or for work "
					+"with computers.   Writing or  speaking ability is present.";
				}else if(houseNumber==5){
					placeTxt = "\tYou are philosophical, optimistic, conventional and  "
					+"considerate.  You have strong intuition.  This position expands  "
					+"and broadens  your mind enabling you to comprehend easily.  You  "
					+"are well  liked by  siblings, neighbors and relatives.  There may be  "
					+"mental restlessness  which can be  helped  through occupations  "
					+"that keep  you moving.   You must  be careful  not  to scatter  "
					+"your energies.   There is  a tendency  to be impractical  or  "
					+"self-satisfied.  Your  mind tends  to think  in broad terms, "
					+"not in details.";
				}else if(houseNumber==6){
					placeTxt = "\tYou may be artistic and creative in speech and writing "
					+"and you express yourself  well  in  either.   You  have  a  love of "
					+"travel,  yet your immediate surroundings are probably quite harmonious  "
					+"and comfortable.  Relations  with  neighbors and  siblings are  "
					+"probably easy-going  and pleasurable.  Because you dislike inharmony, "
					+"you  avoid confrontations with people in your immediate environment, "
					+"hating to rock the boat.";
				}else if(houseNumber==7){
					placeTxt = "\tYour mind is serious, exacting, patient and orderly plus you "
					+" have the ability  to  concentrate on  deep subject  matter.  With  "
					+"this ability comes a tendency to depression, pessimism, loneliness or  "
					+"despondency.  You  have  organizational ability  and are  probably "
					+"conservative  and traditional  in  your thinking.   Mathematics "
					+"and  strategy games  may appeal to you.  Time consuming projects  "
					+"do not  bother you.   You may feel a bit isolated from siblings "
					+"and neighbors or they  may give  you trouble.  There may be  "
					+"issues of  communication with  either. Try  to stay  optimistic  "
					+"in your  thinking and  in the  meantime simply  keep working hard.  "
					+"Your lungs need plenty of oxygen, so try to sleep  in a well-ventilated room.";
				}
				// Ends house 3.
				break;
			// House 4.
			case 4:
				if(houseNumber == 1){
					placeTxt = "\tYou desire to build strong inner and outer foundations, "
					+"but, at times, you  may  have  the  wish to  retreat from  society "
					+"when  life becomes difficult.  The influence of either or both "
					+"parents is strong for good or otherwise.  There is pride in the home "
					+"and that  is where  you want to shine and show your creativity.  "
					+"That is where you can be  the real you.   You  want to  be king  of "
					+"your  castle, but  just don't  be too demanding at home. "
					+"No one likes a dictator.";
				}else if(houseNumber==2){
					placeTxt = "\tThere is a strong sense of family and home with this position."
					+"  A love of  antiques  perhaps  grounds  you to  your roots.  "
					+"Security is  very important to you and you seem  to get  that through  "
					+"your foundations, your home and family,  and your  parents.  Things  "
					+"collected serve  as reminders of the past which you maybe try too hard to hold on to. "
					+"Many changes of residence can occur until you find your personal "
					+"foundation or roots. One or  both parents  are strong  in your  life.  "
					+"Concerning vocation: the emphasis is  on the  home.  Maybe  working in  "
					+"your home would be most fulfilling or maybe you simply need to  make "
					+"your  place of work very homey, using photographs,  mementos, furniture,  "
					+"etc., to establish the most personal atmosphere.  The need during  work "
					+"is  for security and comfort.";
				}else if(houseNumber==3){
					placeTxt = "\tThere is an early striving for independence and a desire  "
					+"for security and a home of your own.  There may  be tension  or "
					+"antagonism  in your family environment.  Perhaps you are too "
					+"demanding of those closest to you.  You must overcome your hidden  "
					+"antagonisms and  quarrelsomeness.  Your strong emotions must be "
					+"toned down and controlled.  Go out and do some yard work to work "
					+"off the excess energy.";
				}else if(houseNumber==4){
					placeTxt = "\tYou tend to be studious, with literary interests. "
					+"You like to study at home. Continual studying gives you a sense of "
					+"inner security.  You may be high-strung and need to learn to relax  "
					+"and take  a break  from all that book work.  There can be many changes "
					+"of residences  due to  your restlessness and your need to find a place "
					+"for yourself.  Wherever you end up, your home will no doubt contain "
					+"a study area or a special spot where you can just talk to friends "
					+"and acquaintances.";
				}else if(houseNumber==5){
					placeTxt = "\tYou are generous, self-confident, hospitable and patriotic. "
					+"Prosperity usually increases in later years. "
					+"You desire a  home that  is spacious and  comfortable.   "
					+"Parental  influence  is  strong  in  shaping  your character.  "
					+" Perhaps  your  parents  shared a  strong faith  with you. "
					+"Usually, considerable help and/or an inheritance is received  from "
					+"the parents.  With Jupiter well-aspected, it is better to  stay where "
					+" you were born rather than move away from your  birthplace.  Guard  "
					+"against becoming ostentatious and watch out for self-indulgence.";
				}else if(houseNumber==6){
					placeTxt = "\tYou desire beautiful things and a  nice, rather  luxurious "
					+"home.   You have an artistic nature  with a  talent for  making people  "
					+"welcome in your home.  Entertaining at home gives you real  pleasure. There  "
					+"is a love of family and children.  The latter part of life may be  pleasant "
					+"and comfortable, although you  may find  a tendency  to add  weight "
					+"in later life.";
				}else if(houseNumber==7){
					placeTxt = "\tYou are probably conservative  and perhaps "
					+" find security  in land  or real estate or in old, traditional "
					+"ways, beliefs, things or  antiques. You may dislike change because "
					+"of an unconscious fear of  the unknown.  You may have a desire to "
					+"accumulate possessions, for security reasons.  There may be many "
					+"responsibilities and problems in your home or family life.  You may "
					+"be  somewhat of  a tyrant  or strict  disciplinarian in your home or with "
					+"your family.  Inner worries  may cause  ulcers.  You may be a caretaker "
					+"of someone or of your parents, perhaps because of a karmic debt to them. "
					+"The later part of life can  be more  rewarding if you learn the lessons "
					+"life has to teach you in your earlier years.  If not, then old age may "
					+"not be as pleasant.";
				}
				// Ends house 4.
				break;
			// House 5.
			case 5:
				if(houseNumber == 1){
					placeTxt = "\tYou have a desire to reveal your creativity, either constructively "
					+" or destructively.   You  are interested  in all  forms of  creative self-expression, "
					+"such  as sports,  books, acting,  the dramatic,  games and romance.  You have the ability "
					+"to enjoy life and to give enjoyment  to others.  Happiness  comes from  your artistic  "
					+"or creative  endeavors.  You need to watch a tendency to be dictatorial or to take  "
					+"unnecessary risks.";
				}else if(houseNumber==2){
					placeTxt = "\tRomances  and  attachments  to  children can  be decidedly  emotional. "
					+"There is a constant search for pleasure and emotional self-expression. Activities "
					+"concerning children are pronounced. Too  much emphasis  may be placed upon having a "
					+"good time and being the  center of  attention.  There are mood swings and fickleness  "
					+"in love  affairs.  A  heightened desire to feel loved and important may need to be "
					+"controlled.  You are a pleasure-seeking person with a lot  of charm.   Fluctuating "
					+"emotions may  interfere  with  your   creativity.   Concerning   vocation:  The "
					+"theatrical, exhibitionist, creative dimensions of the  work needs  are increased.   "
					+"Teaching  and  taking  care of  children are  emphasized.  Speculation and the "
					+"dramatizing of all experiences are possible.";
				}else if(houseNumber==3){
					placeTxt = "\tThere is a desire to be creative and  you will  expend "
					+"much  energy in that direction.  You may be a gambler, a risk-taker, or  "
					+"a speculator.  You are sports-loving and enterprising and like to  "
					+"have a  good time.  There may be some friction through children due "
					+"to selfishness in past lives.  Attraction to and  from the  opposite "
					+"sex  is fairly  certain.  Much energy will probably be directed "
					+"toward dating and romance.";
				}else if(houseNumber==4){
					placeTxt = "\tYou  have  a  need  to  prove  your  intelligence  and  "
					+"to   use  that intelligence in creating things of a mental nature - "
					+"mental  children, as it were.  You desire to  pass on  your knowledge "
					+" to others  and to learn  from  them  as  well.  Teaching  children or "
					+" young adults  may provide quite a lift for you.  Games of  strategy "
					+"and  skill challenge your intellect.  You desire to communicate your "
					+"thoughts in a  clever, inspiring  and  dramatic  manner.   You may  "
					+"have acting,  writing, or speaking ability.  As a teacher, you  enjoy "
					+"stimulating  the minds  of others  and  encouraging your  students to  "
					+"greater things.   "
					+"Romances probably  need  to  involve  someone  with  whom  you  can communicate "
					+"intelligently and  relate to  mentally. For  you, sexiness  is in  the brain.";
				}else if(houseNumber==5){
					placeTxt = "\tMany  opportunities  for  romance,  dating,  and  activities involving "
					+"children or teaching will probably come your way.  You are  "
					+"optimistic and enjoy passing on  your knowledge  to those  around you.   "
					+"You have creative ability which can bring success  and happiness.   "
					+"There is  a strong desire to make significant contributions through your  "
					+"creative self-expression.  Children, which may be plentiful, can be a source of pleasure  "
					+"or  over-indulgence.   Guard   against  rash   gambling  and speculation.";
				}else if(houseNumber==6){
					placeTxt = "\tYou are  affectionate, creative  and attractive  to the  opposite "
					+"sex, perhaps too attractive for your own good.  You probably have talent in "
					+"drama, art, or music and these may be your favorite  hobbies.  Perhaps there "
					+" is  love  of  the stage  and of  performing. You  might make  a delightful "
					+"and expressive teacher  because of  your love  of children.  You certainly "
					+"enjoy having a good time and people may  consider you  a party animal. "
					+"Over-indulgence needs to be watched.";
				}else if(houseNumber==7){
					placeTxt = "\tYou perhaps feel unloved and unappreciated.   "
					+"Romances can  turn cold.  Love affairs are serious and you may feel  "
					+"emotionally and  creatively inhibited.  Because of your emotional restriction,  "
					+"you can  appear to be cold, unloving, and unresponsive.  This prevents "
					+"you from being  as popular as you would like to be. You have a desire for others to  "
					+"look up to you.  It is difficult for you to relax.  Personal interests  "
					+"and hobbies need to serve a practical purpose for you in order for  "
					+"you to enjoy them.  Parenthood may be a burdensome responsibility "
					+"and you may be too restrictive towards your kids. It is difficult for you to  "
					+"show your love and appreciation.   You need  to learn  how to  express "
					+"your feelings towards those you love, and  not just  through the  giving "
					+"of presents  and  material things.   It is  important for  you to  forget "
					+"yourself and to learn to project warmth to others.";
				}
				// Ends house 5.
				break;
			// House 6.
			case 6:
				if(houseNumber == 1){
					placeTxt = "\tYou feel a need  to serve  others or  to be  of service  to "
					+"them.   Or perhaps it's that you simply want to be served yourself.  "
					+"There may be a tendency to wallow in self-pity, seek sympathy for "
					+"any little thing, or to develop hypochondriac tendencies.  "
					+"You are a  faithful, "
					+"diligent and loyal employee who is usually helpful to  "
					+"fellow employees.   Some with this  position are  domineering and  "
					+"develop a  false pride  with those they work with or for.  "
					+"You can be an administrator, but you may prefer to be an employee.  "
					+"If you are in a  position of  authority, be careful not to be "
					+"the office tyrant. You are very  happy when  you are busy and you "
					+"hate being bored.  You take great pride in your  work and your workplace.  "
					+"This is where you want to  shine and  be better  than all  others.   "
					+"Worry and  anxiety, especially  over the  desire to  do things "
					+"perfectly,  can be  detrimental to  your health.   You need  to "
					+"learn how to relax and not let stress  and tension  get to  you.  "
					+"With this position you should be especially  careful to  take good  "
					+"care of your physical body.";
				}else if(houseNumber==2){
					placeTxt = "\tYou are considerate of fellow workers and desire to nurture them in  "
					+"a productive work environment. Service to others  is a  fine outlet  for "
					+"your personality. Moodiness and sensitivity can be a  problem, though. "
					+"Fluctuations in health are possible, perhaps mostly due  to worry  and "
					+"feelings  of  insecurity.   Emotional  tension  along  with  digestive "
					+"troubles indicate the need to relax. Stop worrying. You should not eat "
					+"when overworked, overtired, or when you are upset.  Take care  of your "
					+"health and  watch your  diet.  Concerning  vocation: You  are probably "
					+"totally absorbed within your work situation.  You can be a workaholic. "
					+"Many job  changes are  possible and  working with  the public  or with "
					+"women is indicated.";
				}else if(houseNumber==3){
					placeTxt = "\tYou are industrious, efficient, tireless, dynamic and active  "
					+"in work.  You may have  a tendency  towards irritation  and impatience  "
					+"with co-workers and employees who lack these qualities.  You  are "
					+"mechanically minded with good vitality and strong recuperative powers."
					+"  You tend to run fevers, perhaps higher than normal, when ill.   "
					+"There is  a danger of burns, scalds, and  accidents sustained  in the  "
					+"course of  work or employment.  Many of these may happen because of  "
					+"impulse, haste,  and impatience.";
				}else if(houseNumber==4){
					placeTxt = "\tYou have  analytical ability  with a  possible love  of computers "
					+" and electronics.  If you become  too concerned  with details,  your nerves "
					+"may  become  frayed,  thus  causing health  problems.  Any  ill health reflects "
					+"wrong thinking and perhaps worry.  You may be restless with a desire  for "
					+" frequent  job  changes.   Service,  possibly of  a mental nature,  appeals  "
					+"to  you.   Variety  in  your  work  or workplace  is important. "
					+"Issues of health and diet interest you.";
				}else if(houseNumber==5){
					placeTxt = "\tThis placement tends to  give good  health.  Any  health problems  "
					+"are usually caused by extravagance and over-indulgence, too much of a good "
					+"thing.  You are helpful to others and are a dependable  worker with  a "
					+"sense of loyalty.  You inspire cooperation  and good  will among  your "
					+"fellow workers.  You enjoy your work and give of your  time willingly. "
					+"Watch that you do not overwork or overindulge  in eating  or drinking. "
					+"There could be difficulties in the liver and blood or poor circulation "
					+"due to over-indulgence.";
				}else if(houseNumber==6){
					placeTxt = "\tYou are diplomatic, well liked by employees and/or fellow "
					+"workers  and you have a desire to bring about better working conditions "
					+"for them so that working will be enjoyable.  This  is a  fairly good  "
					+"position for health unless you abuse  your body  through self-indulgence "
					+" and rich, sweet food.  An excess of sugar  and starches  should be  "
					+"avoided. You can be the mediator when differences of opinion occur on "
					+"the job or in the office. You can bring peace and understanding.";
				}else if(houseNumber==7){
					placeTxt = "\tObstructions of or limitations in health can come into play  "
					+"with this position.  Diet may need to be watched and improved as  "
					+"your body  may not assimilate everything it  needs from  the food "
					+" you eat.   "
					+"Perhaps taking vitamins would help in this regard. "
					+"Exercise would certainly be beneficial.   "
					+"There  may be  difficulties at  the workplace,  "
					+"possibly because of your attitudes toward others.   "
					+"Perhaps the  environment is not conducive to your best efforts  "
					+"or perhaps  your fellow  employees make life miserable for you.  "
					+"You cannot always expect others  to work as hard as you or to "
					+"grasp details as rapidly as you can.  You  may be a  workaholic  "
					+"or you  may simply  need to  learn 'how' to work. "
					+"In general, though,  you are  probably a  practical, "
					+"conscientious,  hard worker who can work with details  well. "
					+"You  may not  be at  your best with strict time deadlines, "
					+"but you do try to always do your duty.  Do not overwork to "
					+"the point of exhaustion.  The tendency to worry and to harbor "
					+"anxieties may affect your health causing depression and perhaps "
					+"hypochondria.";
				}
				// Ends house 6.
				break;
			// House 7. These readings are longer and use embedded "\n\t" breaks, so the result can
			// span several indented paragraphs. Only the first paragraph gets its tab from the
			// leading "\t".
			case 7:
				if(houseNumber == 1){
					// Each "\n\t" starts a new indented paragraph inside the single returned
					// string. Removing the tab after a newline would leave that paragraph
					// unindented, unlike the rest.
					placeTxt = "\tYou want a partner that you can be proud of.  In some  way "
					+"your  sense of pride is involved in the choosing of a marriage partner. "
					+"There  may be a wish to  gain social  prestige and  to marry  someone who  "
					+"can be admired and respected or someone who is higher on the social ladder.\n\t"
					+"Your partner must be one who encourages you to be  your real  self "
					+"and one  who  wants  you  to  fully  develop your  powers of  inspiration, "
					+"creativity and will.  Your partner may be in  a position  of authority "
					+"and  this  may  help  give  you  more confidence  in yourself  or more "
					+"security  within  the  framework  of  the  relationship.   You  may "
					+"be challenged to display a greater degree of confidence  and to  exercise "
					+"authority more effectively and with greater magnanimity.\n\t"
					+"You  must  seek  a  relationship  where  both  people  are  equal.   "
					+"A partnership in which one is 'superior' and the other 'inferior' is "
					+"not likely  to  be  successful.   That 'always  me-first' attitude  is "
					+"not conducive to a rewarding partnership. A need to feel part of a  "
					+"family is present.\n\t"
					+"With this position marriage and partnerships  are likely  to assume  "
					+"a paramount and key role in your life. There may be  a tendency  to "
					+"look for a 'father figure' and, as  you may  be inclined  to surrender  "
					+"the initiative to your partner, you are rather more  likely to  react "
					+"than act first yourself, so that your partner may assume a dominant role.\n\t"
					+"If your natal Sun is badly aspected, then the partners you attract may be "
					+"egotistical, domineering, vain and ostentatious.  If your natal Sun is "
					+"well aspected, then partners are likely to  be proud,  firm-minded, "
					+"self-confident, ambitious, honorable, frank and generous.\n\t"
					+"Selfish pride and too  much desire  to have  your own  way may  be the "
					+"greatest challenges in your relationships.";
				}else if(houseNumber==2){
					placeTxt = "\tYou seem to attract sensitive people  as partners,  "
					+"perhaps those  who want to 'mother' you or be  mothered.  "
					+"There  can be  many changes  of partners and many relationships "
					+"because of  the need  to find  someone who can  bring an  "
					+"ultimate security.   This search  continues because security  "
					+"can  only  be  found  within,   not  without.    You  desire "
					+"companionship, hence many relationships.\n\t"
					+"Your feelings are greatly  influenced by  those with  whom you  "
					+"are in close personal contact.  You want to be popular with "
					+"others.   You are inclined to seek partners who can bring out "
					+"your sympathetic  side and play on your emotions.\n\t"
					+"For men there is often a  tendency to  seek a  'mother figure'  "
					+"and to bring out in others a desire to mother, protect and care "
					+"for them. You are  therefore  likely  to  attract  a   partner  who "
					+"  is  kind   and domesticated.\n\t"
					+"Both you and your partner may need to be on  your guard  against "
					+"moody or fickle  behavior. Marriage  may be  undertaken with  "
					+"the object  of establishing a home. More than one marriage "
					+"is possible.\n\t"
					+"There is probably a compelling emotional  need for  a partner  "
					+"and for marriage.  In order to get the best results  from any  "
					+"partnership you must learn to control any tendency to be "
					+"continually at  the mercy  of your moods, which may  result "
					+"from  over-vulnerable feelings.   Try to control a tendency "
					+"to be too  dependent on  others for  your emotional stimuli and "
					+"you should discipline a constant desire for changes in the nature "
					+"of the relationship.\n\t"
					+"Concerning  vocation:  Your  work  situation  is  tied to  the public, "
					+"partnerships, a keen awareness of public expectation and  the need  "
					+"to meet it. Perhaps marriage  is essential  to give  clear focus  "
					+"to work security.   For  many  with  this position,  the work  profile "
					+"can  be labeled a 'public personality'.  You are dependent upon others "
					+"for the fulfillment of work needs.  The process of relationships  is "
					+"extremely important.";
				}else if(houseNumber==3){
					placeTxt = "\tYou are independent, like to have your own  way and  "
					+"you must  develop gentleness and diplomacy in order to  avoid "
					+"rubbing  people the  wrong way.  You need to learn how to "
					+"cooperate with others.\n\t"
					+"Relationships energize you and  you get  a great  deal of  "
					+"stimulation from them. You desire an active partner who can help "
					+"you share  in the goings-on of the world. Your partner needs to "
					+"challenge you,  help you initiate projects and perhaps compete with "
					+"you.  You  need a  sparring partner!  Your relationships have much "
					+"energy and you need to  channel that energy into constructive means "
					+"and not into destructive ones. The competition  between  you and  "
					+"your partner  might better  be directed towards the outer world.\n\t"
					+"In all your dealings with others  you enjoy  the element  of challenge "
					+"and competition.  You may goad others just to see how they will react. "
					+"The chase is important  to you,  perhaps more  important then  the "
					+"end result. Because you enjoy the action, you may not mind  losing "
					+"battles to a partner who is prepared to carry the fight to you. "
					+" Your marriage partner is likely to  be very  ardent, positive,  "
					+"active, capable  and courageous, with a will of their own.\n\t"
					+"Perhaps the partner you seek is  someone who  can play  the role  "
					+"of a champion or a crusader.  Mars here makes for an association  "
					+"where the passions  have  full  play  and  a  love match  "
					+"with much  devotion is possible. The tendency is to marry early, "
					+"often as a result of love at first sight, although if  Mars is "
					+" badly aspected,  you may 'marry in haste and repent at leisure'.\n\t"
					+"There  may  be strife  and friction  in marriage  as a  result of  "
					+"the partner's   hasty   temper,  intemperance,   extravagance,  "
					+"brashness, intolerance, over-demanding attitude or violence.\n\t"
					+"In order to get the best  results from  marriage and  partnership, "
					+"you should try to be as cooperative and easy-going as possible, "
					+"practicing gentleness  and  diplomacy  rather  than  allowing  "
					+"any  assertive  or quarrelsome tendencies to gain the upper hand.";
				}else if(houseNumber==4){
					placeTxt = "\tYour  relationships  tend  to   gravitate  "
					+"towards   people  who   are intelligent, thought-provoking,  "
					+"witty and  learned.  You  desire your spouse or business partner "
					+"to be sharp, curious, clever and alert. You need  to  communicate  "
					+"and  exchange ideas  and information  with your partner.  "
					+"Promotion of ideas to and from others appeals to you and you are "
					+"always up for a good debate, discussion or argument.\n\t"
					+"You  may  spend  much  time  thinking   about  your   relationship  "
					+"or relationships in general.  Marriage may be quite often  on your  "
					+"mind.  You  desire  a marriage  or business  partner that  provides "
					+"you  with mental  satisfaction  and  challenge.   "
					+"A partner  who challenges  you mentally and one who  helps "
					+"you  function on  more of  an intellectual level is what "
					+"you are looking for and need. Their value is enhanced if "
					+"they  help  you  better  adapt and  more effectively "
					+" communicate with others.  "
					+"The person who gives you a lively flow of  ideas, "
					+"ideas  that challenge and test your own mental processes, "
					+"one who brings  out your  best mentally, stimulates you "
					+"in a way that others may not understand.  "
					+"Yet that is what you seek in a partner.\n\t"
					+"Your partner may be  quick-witted, fluent,  volatile, restless, "
					+" high-strung  as  well  as  outspoken,  argumentative,  wordy "
					+"and  critical. Nervousness  or  mental imbalance  may be  "
					+"present.  Your  partner may possibly  be  connected  with  "
					+"education,  writing,  traveling, sales, language interpretation "
					+"or clerical,  secretarial, typing  or computer work.\n\t"
					+"In order to achieve the most positive results from any partnership "
					+"you should  learn  to control  your argumentativeness  and your  "
					+"desire to criticize.";
				}else if(houseNumber==5){
					placeTxt = "\tBenefit,  opportunities  and  wealth  may come  about as  "
					+"a result  of marriage or  partnerships in  general.  You  seek a  "
					+"partner that  can expand your visions, open up opportunities for "
					+"expansion and help  you grow.   "
					+"Your  partner  can  strengthen  your  faith  "
					+"and  deepen  your religious or philosophical attitudes and ideas.  "
					+"You may feel that you need  a  partner to  help you  develop your  "
					+"moral outlook  and social conscience.\n\t"
					+"Your partner, who may be a member of  one of  the professions,  "
					+"may be  more affluent than you.  If Jupiter  is badly  aspected "
					+"in  your natal chart,  then  your partner  may be  somewhat opinionated,  "
					+"lazy, self-indulgent,  extravagant  and  self-willed,   sometimes  "
					+"untrustworthy, immoral, shameless and wasteful.\n\t"
					+"You are able to bring out  the generous  and good-natured  impulses "
					+"of others,  but  in  order  to  get  the best  results from  the "
					+"marriage partnership you  may need  to control  any extravagant "
					+" tendencies and prevent false pride from unduly affecting  the "
					+"smooth  course of  your relationships.";
				}else if(houseNumber==6){
					placeTxt = "\tYou are charming, sociable and friendly and it is easy  "
					+"for people  to see  your  loving  nature.   Partnerships  are  "
					+"generally  happy   and harmonious. But your desire for peace "
					+"and harmony at all costs may  be detrimental to you if  you "
					+"do not  stand  up for  your own  needs. "
					+"You desire a spouse who is attractive and probably "
					+" well off  financially. "
					+"Creature comforts  and enjoying  them with  your partner  are "
					+"desired. Take care that you do not get in the habit of expecting "
					+"too much  from others, though.\n\t"
					+"You have a deep appreciation of the value of relationships.  "
					+"Too great an emphasis on affection might cause  problems for  you. "
					+"A  desire for the perfect relationship may be so  strong that  "
					+"any imperfections  in your relationship could be  blown up  beyond "
					+"proportion.   Balance and poise are necessary.\n\t"
					+"You seek a partner that can supply you with 'the good life'.  "
					+"You want beauty, luxury and the finer things in life and you "
					+"seek a partner who can  provide  these.   Perhaps  marriage "
					+"will  bring you  to a  higher station in life. "
					+"Over-indulgence and over-emphasizing the sensual side "
					+"of life can lead to problems.   "
					+"You must  have a  partner you  feel is cooperative rather "
					+"than competitive.  If Venus  is aspected  poorly in your "
					+"chart, then perhaps your partner's moral standards "
					+"are subject to question.";
				}else if(houseNumber==7){
					placeTxt = "\tThere may be the  tendency to  attract older,  "
					+"more serious  partners. Partnerships  may  involve much  "
					+"duty, responsibility  and hard  work. There may be a karmic "
					+"tie from the past to the partners in this  life.  "
					+"Whatever the case, there  may be  a feeling  of restriction,  "
					+"bondage, depression and anxiety in your relationships.   "
					+"They certainly  can be enduring, though.\n\t"
					+"Saturn  here  indicates you  need to  learn to  cooperate "
					+"with  and to develop empathy for others.  You are perhaps "
					+"cautious  about marriage, but, when committed, may find "
					+"it very difficult to leave your marriage partner, "
					+"even if you are unhappy.  You may  marry for  security rather "
					+"than love. Discipline is needed in relationships.\n\t"
					+"There may be a very self-controlled and sometimes calculating "
					+"attitude towards all forms of partnership. You are inclined  "
					+"to seek  a partner who will awaken your sense of  responsibility "
					+"and  give you  a greater sense of  purpose and  will to  succeed. "
					+"For  a woman  there may  be a subconscious desire to marry  "
					+"a 'father  figure' and  the partner  may well feel an urge to "
					+"organize your life on a more effective basis.\n\t"
					+"The responsibilities of marriage  or the  fear of  marriage may  "
					+"delay marriage.  If Saturn is well aspected in your  natal chart,  "
					+"then this position usually indicates that  one loyally  abides by  "
					+"marriage vows and faithfully carries out  marital duties.   "
					+"With a  well placed  and well aspected natal Saturn, the partner "
					+"is likely  to be  a person of integrity, faithful,  steady, "
					+"reliable,  industrious, persevering  and economical,  "
					+"perhaps  not over-demonstrative  and preferring  deeds to "
					+"words, and providing a real anchor for the partnership.\n\t"
					+"If natal Saturn is badly aspected, then there is a tendency "
					+"to  endure an unhappy marriage rather than to lose face  "
					+"by breaking  up. If  you neglect  to  make  your  partner  "
					+"happy,  your own  happiness will  be affected in the same "
					+"proportion.  This position can also mean a second "
					+"choice marriage, which endures in spite of boredom, "
					+"unhappiness and  a lack of love. In other words you may "
					+"have wanted to marry someone else but settled on a second "
					+"choice instead.  The partner may act in such a way  as  to "
					+"become  a burden,  and may  be uncommunicative,  narrow "
					+"in outlook, cold, and over-critical.   "
					+"In some  cases the  spouse may  be much loved, but "
					+"prone to ill health.  Marriage to a  widow or  widower is possible.";
				}
				// Ends house 7.
				break;
			// House 8.
			case 8:
				if(houseNumber == 1){
					placeTxt = "\tYou may need or get the  chance to  transform "
					+"your  selfish and  self-centered  ego  through  the  sharing "
					+"of  your personal  resources with others on an equal basis "
					+"with no strings  attached.  Perhaps  you have the  desire  "
					+"to  have  others take  care of  you using  their personal "
					+"possessions.  Your emotions are generally stable and "
					+"usually are never portrayed outwardly.   There is  "
					+"a striving  for self-improvement  and regeneration.   "
					+"Finances  are  usually   steady  and   there  is   the "
					+"possibility of an inheritance. There is interest in  "
					+"mystical, occult and psychic realms.";
				}else if(houseNumber==2){
					placeTxt = "\tYou desire security and  perhaps look  for it  "
					+"through other  people's possessions or resources.  You "
					+"have self-doubt and worry.  You may  be subject to jealousy, "
					+"envy and possessiveness.  Psychic sensitivity  is noticeable "
					+"and  psychic abilities  can be  developed, hopefully  along "
					+"positive lines.  There may  be financial  gain through  a "
					+"partnership, business or  through marriage.   You are  "
					+"intrigued by  what motivates others. Preoccupation with "
					+"sex or death can exist for you.  Concerning vocation: A "
					+"work situation dependent upon others' resources  is noted."
					+"  Work  involving   reform,  transformation,   rehabilitation,  "
					+"mystery, psychology, playing detective, or research work "
					+"appeals to you.";
				}else if(houseNumber==3){
					placeTxt = "\tThere may be energy, desire, and enthusiasm for research, "
					+"for  getting to  the  heart of  things, and  for playing  detective "
					+"and  uncovering secrets.  There may be financial problems, probably "
					+"through a partner, in  order  to  de-emphasize  the importance  of money.  "
					+" There may  be financial benefit through marriage or inheritance.  "
					+"There is a need to share willingly of personal resources in any "
					+"cooperative relationship.  You  must  learn to  control your  "
					+"desires (passions)  and your  lower nature. "
					+"There may be interest in healing or surgery.";
				}else if(houseNumber==4){
					placeTxt = "\tYou  have  talent for  analysis, research,  insight, "
					+"tax  preparation, insurance and perhaps detective work.  You want to  "
					+"get to  the bottom of who, what, where and why.  You are  a born  "
					+"investigator.  You  may tend to worry over fluctuating finances.  "
					+"Watch a  tendency to  gossip about others. Your mind may be "
					+"preoccupied with  death, sex,  healing, magic or psychic phenomena.";
				}else if(houseNumber==5){
					placeTxt = "\tYou are optimistic and you have faith in your fellowman. "
					+" There may be financial gain  through marriage,  partnerships or  "
					+"inheritances.  You are strongly emotional and should use your "
					+"emotional  energies to  tap your psychic abilities so you can "
					+"benefit, uplift,  and heal  mankind.  Gain,  opportunity  and "
					+"expansion  through the  use of  other people's money is possible.";
				}else if(houseNumber==6){
					placeTxt = "\tYou may be enjoying physical comforts  and prosperity "
					+" perhaps due  to your partner's efforts.  You may inherit  "
					+"money which  allows you  the luxury you  seek.  You  may lack  "
					+"self-discipline and  there may  be a tendency to laziness as "
					+"well as a preoccupation with sex.  Trouble may come to you "
					+"if you have a tendency to indulge  your lower  nature. You may  "
					+"be  attracted  to  healing,  psychic  endeavors  or  "
					+"metaphysical subjects. Perhaps you have an interest in magic.";
				}else if(houseNumber==7){
					placeTxt = "\tYou  are  a hard  worker who  is patient  and thrifty. "
					+"  You have  the capacity for self-discipline and this strong "
					+"discipline can  cause you to  deny  yourself  a  social  and/or  "
					+"sexual life  in your  quest for financial security.  Transform "
					+"this  desire into  seeking soul  growth through understanding "
					+"and wisdom, which can  perhaps best  be obtained through "
					+"relating to others  in partnership  relationships.  'For  "
					+"what does it profit a man to gain the entire world and lose "
					+"his own soul?'. There can  also be  issues concerning  abuse, "
					+"sex  and power.   A deep sense  of  hurt  from  the  "
					+"past  may  also  be  felt.    Limitations, obstructions "
					+"and problems may be experienced with inheritances,  other people's "
					+"money, one's sex life, taxes and insurance.  Attitudes toward sex  "
					+"may  cause  difficulties.   A  strong  sensual  nature   requires "
					+"restraint.";
				}
				// Ends house 8.
				break;
			// House 9.
			case 9:
				if(houseNumber == 1){
					placeTxt = "\tYou may wish to find, understand, live and  accept a  "
					+"higher ideal or philosophy. But,  then  again,  you  may  be  one  "
					+"who insists  upon scientific proof before anything can be believed.  "
					+"You can be the far-sighted thinker, one of high ideals  and tolerance  "
					+"of other  people's views or the dogmatic fanatic who just parrots  "
					+"what others  have told you.  Generally, there is a quest for truth "
					+"and wisdom  and a  love of travel,  not  necessarily  physical.   "
					+"You  may  have an  aptitude for foreign languages and a love "
					+"of foreign culture.";
				}else if(houseNumber==2){
					placeTxt = "\tYou are a dreamer and muse  often about  the higher  "
					+"aspects of  life. Since you  may not  be content  with the  way "
					+"your  life currently  is going, you have the desire to search for "
					+"fresh fields. This search may take you on many long travels, both "
					+"physically and mentally.  Security may be found in a religious or "
					+"philosophical ideal. Your philosophy of life is what nurtures you "
					+"and gives you security. You  have a  variety of interests, in "
					+"sports, hobbies and studies.  You make a  stimulating teacher "
					+"because of your personal interest in the  subjects you  teach."
					+" They are  really a  part of  you and  that comes  across to  "
					+"those who listen  to  you.   You  may  have  precognitive  "
					+"dreams.    Concerning vocation: the emphasis is placed "
					+"upon the higher mind, the  dimensions of philosophy, public "
					+"mores, religion, law or sharing the reasoning of the  public.  "
					+" Issues  regarding  foreign  travel,   relocation,  even "
					+"citizenship change are important dimensions to  consider "
					+"in  the quest for work conditions that will bring personal success.";
				}else if(houseNumber==3){
					placeTxt = "\tYour  mind  is  enthusiastic,  but restless.  "
					+" You are  independent in thought. Your religious zeal must "
					+"be watched so  that it  doesn't turn into  fanaticism.   "
					+"You have  strong opinions  and are  happy to  tell anyone "
					+"who will listen what they  are.  You  have a  strong desire  "
					+"to travel, not necessarily physically, but mentally.  "
					+"You have a liberal, broad, and progressive philosophy about "
					+"life  and do  not want  anyone else imposing their beliefs "
					+"on you.  There is a possibility  of strife with "
					+"in-laws.  You will fight for your convictions.   You may  "
					+"need to watch a tendency towards believing you are always right.";
				}else if(houseNumber==4){
					placeTxt = "\tYou are  flexible, with  an adaptable  mind which  "
					+"has an  interest in perhaps intellectual pursuits, law, religion "
					+"or philosophy.  You have  many ideas and beliefs with the ability "
					+"to express them well verbally. You probably enjoy travel and "
					+"foreign culture and  it is  particularly educational for "
					+"you.  You have the ability to learn foreign  languages or "
					+"to be a translator. You may be a teacher or be  involved in  "
					+"higher learning  in  some other  way.  Interest  may exist "
					+" in publishing  or advertising.";
				}else if(houseNumber==5){
					placeTxt = "\tYou are optimistic, tolerant,  broad-minded, "
					+"considerate  and maybe a little bit fanatical.  You may be "
					+"prophetic, having  strong intuition, good  judgment  and  "
					+"vivid  dreams.   You  may be  interested in  law, religion "
					+"and philosophies.  You have the ability to guide and  "
					+"inspire others as  to what  the future  might bring  and "
					+"to  promote your  own thoughts, ideas and ideals.  "
					+"You may benefit from travels and dealings with foreigners.  "
					+"Your accomplishments may not be recognized until the latter  "
					+"part  of your  life. On  the negative  side you  may be  "
					+"quite dogmatic in your beliefs. Some experience a total "
					+"absence of faith.";
				}else if(houseNumber==6){
					placeTxt = "\tYou probably have a love of  travel and  the ability  "
					+"to benefit  from these travels. You may move far away from  your  "
					+"place  of birth.   You possess  the  ability  to  promote  "
					+"understanding   between  different cultural  or  aesthetic groups."
					+"   Beauty, art  and music  from foreign cultures appeals to you.  "
					+"You  can  be fair  in legal  dealings.  There may be love "
					+"of and attraction to religion or ceremony, philosophy, law "
					+"or higher learning.";
				}else if(houseNumber==7){
					placeTxt = "\tYour religious and philosophical beliefs are "
					+" probably quite  orthodox and  traditional.   You  take  "
					+"these  beliefs  very  seriously.   Your concentration upon "
					+"deep subjects is probably quite good.   You may  be intolerant "
					+"and critical of others and their beliefs. You may  question "
					+"absolutes, God  and religion  in general.   There may  "
					+"be difficulties connected with foreign travel  or foreign  "
					+"cultures. Frustrations  and delays can occur during long "
					+"journeys.  Take care not to  deplete your energy to the point "
					+"of exhaustion through over-concentration.";
				}
				// Ends house 9.
				break;
			// House 10.
			case 10:
				if(houseNumber == 1){
					placeTxt = "\tYou may have a desire to attain success and power  "
					+"for the  benefit of others or to seek success and  power for  "
					+"yourself without  thought of anyone  else.   You  want  "
					+"to  shine  and  be   recognized  for   your accomplishments. "
					+" You want to be really good at  something.  There  is strong  "
					+"motivation  towards  succeeding  in a  career and/or  personal "
					+"achievements.  You  have the  ability to  inspire others  through "
					+"your example. You are ambitious and self-aggrandizement is possible. "
					+"People in high places can help or hinder your career.";
				}else if(houseNumber==2){
					placeTxt = "\tWhat others think is very important to you.  "
					+"A desire  for achievement can dominate your feelings.  You may "
					+"hold a  public position  managing or dealing  with change,  women "
					+"or  publicity.  You  have a  personal charisma  which  enables  "
					+"you  to influence  others.  Many  changes of career  are  possible.  "
					+" You  feel  a  need to  be socially  useful to society.   Concerning " 
					+" vocation:  You  desire  a  take-charge position within work "
					+"situations.  Your  individuality is  emphasized, often  to "
					+"the  point  that no  subordinate position  within work "
					+" can be  easily tolerated. Your emotions must be controlled.";
				}else if(houseNumber==3){
					placeTxt = "\tYou have an ambitious, enthusiastic nature with lots  "
					+"of energy. You have good executive ability  and organizational  "
					+"powers.  You  want to lead and show the way, taking the initiative  "
					+"in your  career. Success comes through your own enterprise.  "
					+"You do best in an  occupation with variety.   Your  "
					+"self-reliance  is  strong and  you are  practical and results oriented."
					+"  There may be some difficulty or  friction with  one of your parents "
					+"or with superiors at work.";
				}else if(houseNumber==4){
					placeTxt = "\tPerhaps you will write or speak as a career. "
					+" The  teaching profession may hold promise for you.  You  have the  "
					+"ability to  communicate your ideas to others and to be recognized "
					+"for them.  Your  manual dexterity and mental alertness may  "
					+"lead you  to a  field where  this is  a real necessity.   "
					+"You  may  have  several jobs,  as you  have a  variety of "
					+"talents. There is a possibility of travel in your profession.";
				}else if(houseNumber==5){
					placeTxt = "\tThis position may bring opportunity and expansion "
					+" as  well as  success and honor to you in your profession or "
					+"in your community.  Much of the reason is your congenial  "
					+"and generous  nature.  You  have a  magnetic personality  "
					+"and  people  sense  you  will  not let  them down.   "
					+"Many opportunities will arise which are of benefit to you "
					+"and to society as a whole.  There is a strong sense of "
					+"responsibility toward your career and toward personal achievement. "
					+"You have the ability to get others to believe  in  your  expansion-"
					+"oriented,  long-range  plans,  dreams and visions.";
				}else if(houseNumber==6){
					placeTxt = "\tYour pleasant disposition and  harmonious nature "
					+" make you  popular in your career and with the world  at-large. "
					+"People  seem to  want to  do nice things for you,  which can  "
					+"lead to  laziness if  you abuse  this energy. You have a loving "
					+"and friendly approach  to the  world with  a general attitude  "
					+"of optimism.   This placement  can be  favorable for public speaking "
					+"and singing.   Your voice  may be  used to  please and inspire people.   "
					+"This position  usually grants  comfortable financial circumstances.";
				}else if(houseNumber==7){
					placeTxt = "\tYou are self-reliant and independent with good "
					+"business and organizing ability.  Success for you comes "
					+"slowly, through perseverance  and hard work.  "
					+"You must accept your responsibilities, otherwise life "
					+"will be a series of setbacks and failures.  Chasing  "
					+"power and  using others  to get what you want will cause "
					+"your downfall.  You need to control  your ambitions.  "
					+"Be careful of bridges you burn -   you may  need to  "
					+"cross back over them. There may be difficulties with  "
					+"either parent  because of their discipline, strictness "
					+"or a need to control your life.";
				}
				// Ends house 10.
				break;
			// House 11.
			case 11:
				if(houseNumber == 1){
					placeTxt = "\tYou probably possess a desire to raise goals "
					+"to a higher level  and to seek ideas which would be "
					+"of benefit for the group.  Or you may desire to place your "
					+"own goals and  desires above  the wishes  of the  group. "
					+"You have the ability  to make  friends, many  who are  "
					+"influential and wield power.  You enjoy your work with "
					+"groups.   You are  responsible, liberal and broad-minded.  "
					+"You are a humanitarian who would rather  be popular "
					+"than powerful.  You have organizing ability and  probably "
					+"take the leadership role in group activities or friendly "
					+"get-togethers.";
				}else if(houseNumber==2){
					placeTxt = "\tPopularity with women often comes with  this position.  "
					+" Many of  your friends will be female.  The feeling of belonging "
					+"to a group increases your feelings  of security.   If you  feel "
					+"you  do not  'belong', then negative emotions surface that all "
					+"basically have to do with  your own needs for security. "
					+"Humanitarian projects may be important  to you  as you can develop "
					+"your nurturing instincts with or  for the  group.  You enjoy "
					+"working for the good of the group instead of just your own good. "
					+"You are responsive to  the feelings  of others.   Concerning "
					+"vocation: The network of friendships  within the  work "
					+"situation  is emphasized. Friends may help get the job, "
					+"make the job rewarding and will probably endure  "
					+"after  the  job  is  done.   A  friend's  advice  "
					+"about   work opportunity or  direction is  perhaps more  "
					+"important than  that of  a professional counselor.";
				}else if(houseNumber==3){
					placeTxt = "\tYou have strong desires and wishes, social leadership "
					+"ability and many casual  associations  with  energetic  and "
					+"enterprising  friends.  You probably put a lot of energy into "
					+"your  friendships.  It  is important that  you  seek  "
					+"the  right  type  of friendships.   You can  be taken advantage of by "
					+"friends  or you  can take  advantage of  them.  "
					+"Active participation in group activities  suits you  well. "
					+"Leadership  within the group also appeals to you.";
				}else if(houseNumber==4){
					// The lone ";" on its own line below still ends this assignment, so the text
					// is unchanged.
					placeTxt = "\tYou have an original, comprehensive, adaptable "
					+"and intellectual  mind. Your goals  are obtained  through "
					+"the  use of  your mind.   You choose friends who stimulate "
					+"your mind, perhaps younger friends.  You find it stimulating "
					+"to converse with those friends  who share  opposing views. "
					+"You could be the  spokesman or  secretary for  your "
					+"favorite  group or organization."
					;
				}else if(houseNumber==5){
					// The " " literal below adds a single space between the two sentences it
					// joins.
					placeTxt = "\tYou  probably  have  lots  of  friends  who are "
					+" willing to  do almost anything for you, and you for them."
					+" "
					+"These  friends are  knowledgeable, idealistic and may be " 
					+"of foreign culture or descent.  The  social life appeals to "
					+"you and this may be the cause of  over-indulgence or  "
					+"over-extravagance on your part which could get you  into "
					+"trouble.   You are popular, with faithful and  influential "
					+"friends.   You have  a natural ability to organize and plan "
					+"large group activities.  You are a strong supporter of groups, "
					+"foundations and philanthropies.";
				}else if(houseNumber==6){
					placeTxt = "\tYou  are  sociable,  tactful  and  friendly.   "
					+"You  have  many helpful friends.  "
					+"Be careful, though, that these friends do not encourage  you "
					+"to over-indulge yourself for that will  have a  detrimental effect  "
					+"on you and your health.  Be careful also of  pleasing your  "
					+"friends at  a cost to yourself.  You have the ability to "
					+" put people  at ease.   You enjoy cultural and group pursuits.  "
					+"You have a strong desire  to relax with congenial "
					+"companions, though you can be imposed  upon by  "
					+"friends because of your desire to do everything possible "
					+"for their comfort and pleasure.";
				}else if(houseNumber==7){
					placeTxt = "\tYou have many acquaintances, but only  "
					+"a few  close friends,  probably older ones.  The friendships "
					+"you make endure for many years.   You are attracted to groups "
					+"which have a  serious or  necessary purpose.   You feel  "
					+"a  strong sense  of duty  and responsibility  to the "
					+" groups you become involved in. The tasks that you do for "
					+"any  groups may  receive very little personal recognition and "
					+"may require hard work.  "
					+"In  order to  attain  your  goals  and objectives,  "
					+"you have  to be  patient and willing to work hard.  If your "
					+"lessons are learned, the later part  of life will offer "
					+"greater rewards.  You may experience a sense  of never fitting  "
					+"in  with  the  people or  groups around  you because  of some "
					+"perceived  uniqueness.   In  any  case there  may be  issues "
					+"regarding feeling different from others.";
				}
				// Ends house 11.
				break;
			// House 12 is the highest house handled. houseChoice 0, 13 or any other value matches
			// no case, and the method returns the lone-tab default.
			case 12:
				if(houseNumber == 1){
					placeTxt = "\tThere is the desire or the need to serve others "
					+"in this  lifetime.  At times this is in direct conflict "
					+"with a desire to seek seclusion  from the world "
					+"and/or wallow in self-pity seeking sympathy and service "
					+"from others.  This life may  be a  contemplative life  "
					+"due to  the need  to reshape  negative  character  traits  "
					+"from  past  lives.  You  have an awareness of the oneness  "
					+"of life.   You may  lack confidence  in your abilities.  "
					+" You  have  an  empathy  with  sick or  mentally disturbed "
					+"people.  You may develop or have clairvoyant powers and an "
					+"interest in occult  subjects  and psychic  phenomena.  "
					+"You  may enjoy  playing the martyr.";
				}else if(houseNumber==2){
					placeTxt = "\tThis position can indicate work behind the scenes "
					+" in an  institution, hospital or jail.  There may be dealings "
					+"with public welfare  or those unfortunates of life.  "
					+"Conscious  or subconscious  sensitivity can  be damaging if "
					+"not held in check.  You feel  some sort  of cross  to bear "
					+"which others may not be aware of and many troubles may occur."
					+"  Secret enemies may try to  take advantage  of you.   "
					+"Through suffering  comes obedience.  Your  mother may  be of "
					+" great distress  to you.   Serving others is the safest, shortest "
					+"road to God.  Teach to others what  you have learned  through "
					+"your own suffering.   Concerning vocation:  You prefer "
					+" little  or no  contact at  all with  the public  in your  "
					+"job. Symbolically, this position is the author  hidden away  "
					+"in the  attic, the playwright  who will  not attend  a performance "
					+" of his  work, the behind-the-scenes  person.   The  personality  "
					+"is  hidden  and may  be limited and confined. In work, these "
					+"conditions are preferred in order to provide maximum security "
					+"and comfort to the personality.";
				}else if(houseNumber==3){
					placeTxt = "\tYou may have intense emotional reactions and perhaps "
					+"repressed desires and  paranoia.   People may  sense this  and cause  "
					+"problems for  you. There can be trouble through slander or with secret "
					+"enemies.   You may have need to overcome  deep, hidden,  inner resentments.  "
					+" You may  be subject  to  false  accusations  by  hidden  enemies.   You   "
					+"feel  an aloneness.   Your  energy  should  be  directed   toward  gaining   "
					+"an understanding  of  the  meaning  of life  and for  the development  "
					+"of harmony and  oneness with  humanity. A  love of  working in  secret "
					+"or behind the scenes can make you effective in getting the job done.";
				}else if(houseNumber==4){
					placeTxt = "\tYou have a perceptive, intuitive and subtle mind "
					+" with an  interest in the metaphysical world.  You can absorb knowledge "
					+"intuitively  and you understand more than you wish to divulge.  "
					+"You are secretive  and have the ability to understand the deeper  "
					+"meanings of  tones of  voice and hand gestures.  Secret enemies "
					+"may try to undo  you or  speak evil  of you.  You  may lack  "
					+"confidence in  yourself.  You  may find  yourself limited  "
					+"or  incapacitated  if  you allow  your nerves  to become  too frayed. "
					+"Be careful of your ears and your hearing, which may be weak.";
				}else if(houseNumber==5){
					placeTxt = "\tYou tend to be philanthropic and have great faith "
					+"in the future.   You may have  an 'angel'  to watch  over you "
					+" and assist  you through  any reversals.  There is a love of  "
					+"humanity and  a great  desire to  help others, especially those "
					+"who cannot fend  for themselves.   Work in  a hospital or jail "
					+"is  possible. Success  comes in  a quiet,  unassuming manner  "
					+"in  middle  life.   You  can  be unrealistic,  though.  It  is "
					+"important to think all  ideas carefully  through before  carrying them out.";
				}else if(houseNumber==6){
					placeTxt = "\tYour love of solitude and being your own best company "
					+"may cause you to want to  retreat from  society.  Pleasures  are "
					+"enjoyed  in secret  or behind  the  scenes.  Clandestine  relationships "
					+"are  possible.  Self-indulgence  through  drink, drugs  or sex  can bring  "
					+"on self-undoing.  There is a strong sense of compassion and  a willingness  "
					+"to help  and serve others.  You may be a sucker for a good  sob story.   "
					+"Success by social standards is unimportant to you.  You want an understanding  "
					+"of the meaning of life.  There is a tendency  to keep  relationships with the  "
					+"opposite sex a secret.  You seldom reveal your innermost feelings.  This position  "
					+"usually gives an interest in psychic or occult subjects.";
				}else if(houseNumber==7){
					placeTxt = "\tYou  have  the  potential  to  develop  strong  inner "
					+" discipline  and sensitivity.   There  can be  feelings of  fear, "
					+"doubt  and a  lack of confidence in yourself.  There may be  an "
					+"unconscious  desire to  make restitution for  wrongs committed  in "
					+"previous  lives.  Thus,  you may feel  fated  and  desire  to  "
					+"retreat  from  society.   A strong  inner discipline  gives  you  "
					+"the  ability to  repay your  past life  debts, though.  Your present "
					+"path may involve serving mankind in some manner. Chronic health problems "
					+"can be experienced  if subconscious  fears are not brought out into the "
					+"open.  There is a love of solitude.  Work may be behind the scenes or it "
					+"may involve an occupation where you  do not come into contact with the "
					+"general public.";
				}
				// The last break is not needed for correctness because no case follows. It keeps
				// the house blocks uniform, so a new case added below cannot pick up fall-through
				// from here.
				break;
				
			}//end switch(houseChoice)
			
			// Never returns null. An unknown house or planet, or a known house with an unknown
			// planet, yields "\t", so callers that need to detect a missing reading must check for
			// that one-character string.
			return placeTxt;
		}//end getPlacementText
	
}//end class
